/*
 * A single-argument function object that switches on the integer kind to run one of three actions
 * against the captured target. Kind 24 fills an analytics configuration with app and device
 * properties and registers plugins, 25 starts asynchronous audio playback, and 26 names and fills
 * a season selection event. The argument and target are cast separately for each kind, so a
 * mismatched pair throws ClassCastException.
 */
package app.lambda

import analytics.AnalyticsConfig
import android.media.MediaPlayer
import app.media.AudioSource
import app.media.DisposableResult
import app.media.PreparedListener
import app.tracking.AnalyticsEvent
import app1001.common.domain.model.Season
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import kotlin.jvm.internal.Lambda
import mobile.app.Mobile1001Application
import plugins.ApplicationBoundPlugin
import plugins.ApplicationPlugin

/**
 * Single-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 * Kind 24 sets up analytics for [Mobile1001Application], 25 plays a sound while in composition and
 * 26 fills the season.select event; the library kinds that R8 merged into this class stand in
 * DispatchFunctionInternals.
 */
class DispatchFunction(val target: Any, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            24 -> {
                val config = p1 as AnalyticsConfig
                val application = target as Mobile1001Application
                val appInfo: AppInfo = application.appInfo
                val deviceInfo: DeviceInfo = application.deviceInfo
                // Assigning replaces any properties the config already held rather than merging
                // into them; platformType is the only value converted with toString.
                config.properties = mapOf(Pair("appName", appInfo.name), Pair("appVersion", appInfo.version), Pair("platformManufacturer", deviceInfo.manufacturer), Pair("platformModel", deviceInfo.model), Pair("platformOs", deviceInfo.os), Pair("platformOsVersion", deviceInfo.osVersion), Pair("platformOsVersionNumber", deviceInfo.osVersionNumber), Pair("platformUUID", deviceInfo.uuid), Pair("platformDeviceId", deviceInfo.id), Pair("platformDevice", deviceInfo.name), Pair("platformType", deviceInfo.type.toString()), Pair("screenResolution", deviceInfo.resolution), Pair("userAgent", deviceInfo.userAgent))
                val firstPlugin = ApplicationPlugin(application, 1)
                val plugins = config.plugins
                // Plugins are appended in this order: ApplicationPlugin with 1, with 2, the bound
                // plugin, then ApplicationPlugin with 0.
                plugins.add(firstPlugin)
                plugins.add(ApplicationPlugin(application, 2))
                plugins.add(ApplicationBoundPlugin(application))
                plugins.add(ApplicationPlugin(application, 0))
                return unit
            }
            25 -> {
                // This branch ignores p1. prepareAsync returns at once while preparation continues
                // in the background, and PreparedListener is invoked when it completes. The player
                // is returned wrapped in DisposableResult instead of Unit.
                val player = MediaPlayer()
                player.setDataSource((target as AudioSource).source)
                player.setOnPreparedListener(PreparedListener())
                player.prepareAsync()
                return DisposableResult(player, 12)
            }
            26 -> {
                val event = p1 as AnalyticsEvent
                event.name = "season.select"
                val season = target as Season
                // The event gets the season's id as contentId and its title.
                event.put("contentId", season.id)
                event.put("title", season.title)
                return unit
            }
        }
        // Reached only for kinds other than 24, 25 and 26, which do nothing.
        return unit
    }
}

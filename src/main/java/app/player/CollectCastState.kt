/*
 * Mirrors cast-delegate state into the player. Each emission updates the view model's Chromecast
 * availability, and while connected, the device name is reported to the session tracker.
 */
package app.player

import mobile.feature.player.brightcove.PlayerActivity

/**
 * Collects cast state and reacts to connection changes.
 */
internal suspend fun collectCastState(activity: PlayerActivity) {
    activity.castDelegate.stateFlow.collect { castState ->
        activity.viewModel.setChromecastAvailability(castState.isCastAvailable)

        val channel = activity.sessionTracker.channelInfo
        // Device info is reported only when a tracker channel is already set.
        if (castState.isConnected && channel != null) {
            activity.sessionTracker.updateCastDeviceInfo(
                deviceId = castState.deviceName,
                castRoutePath = "app_to_cast",
            )
        }
    }
}

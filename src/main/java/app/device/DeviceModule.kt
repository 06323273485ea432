/*
 * Builds the app's and the device's descriptions from the package manager, the resources, the
 * build constants and a per-installation UUID kept in shared preferences. provideDeviceInfo masks
 * uiMode and reads the smallest screen width to choose the device type, and reuses the stored UUID
 * so that it stays the same across calls and launches.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import java.util.UUID

/**
 * Provides the app's and the device's descriptions the analytics and the backends send along.
 */
object DeviceModule {

    fun provideAppInfo(context: Context): AppInfo {
        // Flag 0 asks for no extra package data; versionName may be null, which orEmpty turns into
        // an empty string.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return AppInfo(
            name = context.applicationInfo.loadLabel(context.packageManager).toString(),
            version = packageInfo.versionName.orEmpty(),
            applicationId = context.packageName,
        )
    }

    @SuppressLint("HardwareIds")
    fun provideDeviceInfo(context: Context): DeviceInfo {
        val metrics = context.resources.displayMetrics
        // The mask keeps only the type bits of uiMode and drops the night-mode bits, so the
        // television comparison below sees the type alone.
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        val type = when {
            uiMode == Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.Tv
            // A television wins before width is checked; otherwise 600dp or more counts as a
            // tablet, so a smallest width of 599dp gives Mobile and 600dp gives Tablet.
            context.resources.configuration.smallestScreenWidthDp >= 600 -> DeviceType.Tablet
            else -> DeviceType.Mobile
        }
        // The UUID is made once per installation and kept in the app's preferences.
        val preferences = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        // Only the first call writes a fresh UUID, with apply, which saves it asynchronously;
        // every later call reads that stored value back.
        val uuid = preferences.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("uuid", it).apply()
        }
        return DeviceInfo(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            os = "Android",
            osVersion = Build.VERSION.RELEASE,
            osVersionNumber = Build.VERSION.SDK_INT.toString(),
            uuid = uuid,
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            name = Build.DEVICE,
            type = type,
            resolution = "${metrics.widthPixels}x${metrics.heightPixels}",
            userAgent = System.getProperty("http.agent").orEmpty(),
            brand = Build.BRAND,
        )
    }
}

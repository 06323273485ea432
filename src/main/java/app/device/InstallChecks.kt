package app.device

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Checks of how the app was built and installed.
 */
object InstallChecks {
    /**
     * A debuggable build: logging is on and the FCM token is fetched.
     */
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Debuggable builds are not installed from a store, so the installer check leaves them alone.
     */
    fun isExemptFromInstallerCheck(context: Context): Boolean = isDebuggable(context)
}

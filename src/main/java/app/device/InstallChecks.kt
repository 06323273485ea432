package app.device

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Debuggable builds are not installed from a store, so the installer check leaves them alone.
 */
object InstallChecks {
    fun isExemptFromInstallerCheck(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

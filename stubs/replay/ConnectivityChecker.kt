// Stand-in for the Amplitude session-replay SDK's ConnectivityChecker (the SDK is not served):
// whether the app may read the network state, and the platform level.
package replay

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.replay3.DelegatingLogger

class ConnectivityChecker(val context: Context, val logger: DelegatingLogger) {
    val hasNetworkPermission: Boolean =
        context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
    val isMarshmallowOrAbove: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

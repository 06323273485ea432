// Stand-in for the Amplitude session-replay SDK's UnmeteredNetworkListener (the SDK is not served):
// the callback told whether the network is unmetered, and the platform callback registered for it.
package replay

import android.content.Context
import android.net.ConnectivityManager
import app.replay3.DelegatingLogger

class UnmeteredNetworkListener(val context: Context, val logger: DelegatingLogger) {
    var callback: ((Boolean) -> Unit)? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null
}

// Stand-in for the Amplitude session-replay SDK's network callback (the SDK is not served): an
// unmetered network that comes or goes is told to the listener's callback.
package windowcallbacks

import android.net.ConnectivityManager
import android.net.Network
import replay.UnmeteredNetworkListener

class UnmeteredNetworkCallback(val listener: UnmeteredNetworkListener) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        listener.callback?.invoke(true)
    }

    override fun onLost(network: Network) {
        listener.callback?.invoke(false)
    }
}

// Stand-in for the Amplitude session-replay SDK's WebView detach callback (the SDK is not served;
// R8 merged it as kind 1 into an unnamed lambda class): when a WebView leaves its window, the
// replay's data for that WebView's node id is dropped.
package n0

import app.replay3.WebViewState

class u_2(val nodeId: Int, val kind: Int, val state: Any?) : () -> Unit {
    override fun invoke() {
        (state as WebViewState).sessions.remove(nodeId)
    }
}

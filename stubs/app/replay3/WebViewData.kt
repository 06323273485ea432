// Stand-in for the Amplitude session-replay SDK's WebViewData (the SDK is not served): what the
// replay knows of one WebView node: its page and whether the rrweb script is in it.
package app.replay3

class WebViewData(@JvmField val id: Int) {
    @JvmField var url: String? = null
    @JvmField var scriptInjected: Boolean = false
}

// Stand-in for the Amplitude session-replay SDK's JsBridge (the SDK is not served): the WebView
// capture state that the page's bridge reports to.
package app.replay3

class JsBridge(val state: WebViewState)

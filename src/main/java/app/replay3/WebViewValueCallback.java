/*
 * Receives the string result of a script evaluated in a WebView. It logs the result through the
 * owner's logger and records on WebViewData whether the script answered true. The three references
 * are fixed in the constructor and null-checked on each callback.
 */
package app.replay3;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import app.replay.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewValueCallback implements ValueCallback {
    public final WebViewState owner;
    public final WebViewData webViewData;
    public final WebView webView;

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        WebViewState owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        WebViewData webViewData = this.webViewData;
        Intrinsics.checkNotNullParameter(webViewData, "$webViewData");
        WebView webView = this.webView;
        Intrinsics.checkNotNullParameter(webView, "$webView");

        DispatchLambda dispatchBlock = new DispatchLambda(3, webView, result);
        owner.logger.debugLazy(dispatchBlock);
        // Only the exact string "true" sets scriptInjected. Any other value, including null or the
        // JSON string "\"true\"", clears it.
        webViewData.scriptInjected = Intrinsics.areEqual(result, "true");
    }

    public WebViewValueCallback(WebViewState webViewState, WebViewData webViewData, WebView webView) {
        this.owner = webViewState;
        this.webViewData = webViewData;
        this.webView = webView;
    }
}

/*
 * One listener type carries two one-shot behaviours chosen by kind. Kind 0 acts on attach,
 * enabling JavaScript and binding a NativeBridge into the WebView under a fixed name. Kind 1 acts
 * on detach, removing that binding and running a callback. Each removes itself from view after
 * firing, and both clear webViewData.scriptInjected.
 */
package app.replay3;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public final class WebViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final WebViewData webViewData;
    /**
     * Holds a WebViewState for kind 0 and a Function0 for kind 1, and the handlers cast it by
     * kind.
     */
    public final Object callback;
    public final WebView webView;
    public final int kind;

    // attach
    public WebViewAttachListener(
        WebView view,
        WebViewData webViewData,
        WebViewState state,
        WebView webView
    ) {
        // Kind 0 reacts only to attach; its detach handler falls through the switch and does
        // nothing.
        kind = 0;
        this.view = view;
        this.webViewData = webViewData;
        this.callback = state;
        this.webView = webView;
    }

    // detach
    public WebViewAttachListener(
        WebView view,
        WebView webView,
        WebViewData webViewData,
        Function0 callback
    ) {
        // Kind 1 reacts only to detach; its attach handler does nothing.
        kind = 1;
        this.view = view;
        this.webView = webView;
        this.webViewData = webViewData;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(
        View view
    ) {
        switch (kind) {
            case 0:
                this.view.removeOnAttachStateChangeListener(this);
                JsBridge jsBridge = new JsBridge(
                    (WebViewState) callback
                );
                WebViewData webViewData = this.webViewData;
                NativeBridge mobileBridge = new NativeBridge(
                    webViewData, jsBridge
                );
                // The page can only reach the bridge with JavaScript enabled, and an object added
                // this way becomes visible to scripts after the page next loads.
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.addJavascriptInterface(
                    mobileBridge, "AmplitudeNativeSessionReplay"
                );
                webViewData.scriptInjected = false;
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(
        View view
    ) {
        switch (kind) {
            case 1:
                this.view.removeOnAttachStateChangeListener(this);
                webView.removeJavascriptInterface(
                    "AmplitudeNativeSessionReplay"
                );
                webViewData.scriptInjected = false;
                ( 
                    (Function0) callback
                ).invoke();
                break;
        }
    }
}

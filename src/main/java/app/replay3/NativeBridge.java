/*
 * Lets page JavaScript call record through a WebView interface. record parses each JSON event
 * string into a RecordedEvent using a Gson instance built to write nulls explicitly instead of
 * omitting them.
 */
package app.replay3;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import events.RecordedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class NativeBridge {
    public final Gson gson;

    public NativeBridge(
        WebViewData webViewData,
        JsBridge jsBridge
    ) {
        Intrinsics.checkNotNullParameter(
            webViewData, "webViewData"
        );
        Gson gson = new GsonBuilder()
            .serializeNulls()
            .create();
        Intrinsics.checkNotNullExpressionValue(
            gson, "create(...)"
        );
        this.gson = gson;
    }

    /**
     * Only methods with this annotation are callable from page scripts, and such calls arrive on a
     * WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public final void record(
        String event
    ) {
        Intrinsics.checkNotNullParameter(
            event, "event"
        );
        gson.fromJson(
            event, 
            RecordedEvent.class
        );
        // always ends in a NullPointerException
        Intrinsics.checkNotNull(
            null
        );
        throw null;
    }
}

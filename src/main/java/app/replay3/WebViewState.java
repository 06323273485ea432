/*
 * Holds WebView capture state: the bridge supplier, a logger, the script evaluated in unmasked
 * WebViews and built lazily from the context on first use, and sessions, which ViewNodeMapper
 * fills with one WebViewData per node id.
 */
package app.replay3;

import android.content.Context;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class WebViewState {

    public final kotlin.jvm.functions.Function0 bridge;

    public final DelegatingLogger logger;

    public final Lazy script;

    public final LinkedHashMap sessions;

    public WebViewState(kotlin.jvm.functions.Function0 jsBridge, DelegatingLogger delegatingLogger, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bridge = jsBridge;
        this.logger = delegatingLogger;
        this.script = kotlin.LazyKt.lazy(new app.navigation.NavHostFactory(context, 3));
        this.sessions = new LinkedHashMap();
    }
}

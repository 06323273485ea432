/*
 * Bundles the logger, mask resolver, web view state and bitmap pool holder that replay code
 * shares, so one object carries them all.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class ReplayDependencies {
    public final DelegatingLogger logger;
    public final ViewMaskResolver viewCache;
    public final WebViewState webViewManager;
    public final BitmapPoolHolder nodeCache;

    /**
     * Each null check is labelled with the field name rather than the type, so a failure message
     * reads "viewCache" or "nodeCache".
     */
    public ReplayDependencies(DelegatingLogger delegatingLogger, ViewMaskResolver viewMaskResolver, WebViewState webViewState, BitmapPoolHolder bitmapPoolHolder) {
        Intrinsics.checkNotNullParameter(delegatingLogger, "logger");
        Intrinsics.checkNotNullParameter(viewMaskResolver, "viewCache");
        Intrinsics.checkNotNullParameter(webViewState, "webViewManager");
        Intrinsics.checkNotNullParameter(bitmapPoolHolder, "nodeCache");
        this.logger = delegatingLogger;
        this.viewCache = viewMaskResolver;
        this.webViewManager = webViewState;
        this.nodeCache = bitmapPoolHolder;
    }
}

package app.replay3;

public final class ReplayDependencies {
    public final DelegatingLogger logger;
    public final ViewMaskResolver viewCache;
    public final WebViewState webViewManager;
    public final BitmapPoolHolder nodeCache;

    /**
     * All four collaborators must be non-null. The names reported on failure are the field names,
     * not the parameter types.
     */
    public ReplayDependencies(DelegatingLogger delegatingLogger, ViewMaskResolver viewMaskResolver, WebViewState webViewState, BitmapPoolHolder bitmapPoolHolder) {
        yg.g0_2.Z(delegatingLogger, "logger");
        yg.g0_2.Z(viewMaskResolver, "viewCache");
        yg.g0_2.Z(webViewState, "webViewManager");
        yg.g0_2.Z(bitmapPoolHolder, "nodeCache");
        this.logger = delegatingLogger;
        this.viewCache = viewMaskResolver;
        this.webViewManager = webViewState;
        this.nodeCache = bitmapPoolHolder;
    }
}

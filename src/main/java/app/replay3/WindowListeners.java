/*
 * Groups a pre-draw listener, a global-layout listener and a touch interceptor with a Window.
 */
package app.replay3;

import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class WindowListeners
{
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public final curtains.TouchEventInterceptor touchListener;

    public final Window window;

    public WindowListeners(final ViewTreeObserver.OnPreDrawListener preDrawListener, final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener, final curtains.TouchEventInterceptor touchListener, final Window window) {
        // Only the touch listener and the window are checked; either of the other two listeners
        // may be null, so callers should test them before use.
        Intrinsics.checkNotNullParameter(touchListener, "touchListener");
        Intrinsics.checkNotNullParameter(window, "window");
        this.preDrawListener = preDrawListener;
        this.globalLayoutListener = globalLayoutListener;
        this.touchListener = touchListener;
        this.window = window;
    }
}

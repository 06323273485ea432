/*
 * Mutable per-session replay state. It holds the pending touch gesture (its down time, last touch
 * and collected move points), the attached views with their listener bundles, the root node and a
 * volatile recording flag.
 */
package app.replay3;

import android.graphics.Point;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
public final class ReplayState {
    public Long downTime;
    public Point lastTouch;
    public final ArrayList<android.view.View> attachedViews = new ArrayList<>();
    /**
     * Not final, because TouchInterceptor swaps in a fresh list each time a gesture ends.
     */
    public ArrayList touchMoves = new ArrayList();
    public final HashMap observers = new HashMap();
    public ViewNode rootNode;
    public volatile boolean recording;

    /**
     * Removes the view from attachedViews. If the view has registered listeners, it also
     * unregisters its pre-draw and global-layout listeners and its window touch interceptor, then
     * drops the map entry; a view without an entry is only removed from the list.
     */
    public final void detachView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.attachedViews.remove(view);
        HashMap observers = this.observers;
        WindowListeners listeners = (WindowListeners) observers.get(view);
        if (listeners != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(listeners.preDrawListener);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listeners.globalLayoutListener);

            Window window = listeners.window;
            Intrinsics.checkNotNullParameter(window, "$this$touchEventInterceptors");
            curtains.internal.WindowCallbackWrapper.Companion.getListeners(window).getTouchEventInterceptors().remove(listeners.touchListener);
            observers.remove(view);
        }
    }
}

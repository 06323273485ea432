/*
 * Undoes one view's capture registration when that view leaves its window. On detach it
 * unregisters itself, removes the pre-draw tracker from the detached view's tree observer and
 * deletes the nodeId entry from the registry's trackers map. Attaching does nothing.
 */
package app.replay3;

import android.view.View;

import java.util.LinkedHashMap;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {

    public final android.view.View view;

    public final DirtyViewTracker preDrawListener;

    public final ViewTreeRegistry cache;

    public final int nodeId;

    public DetachCleanupListener(View view, DirtyViewTracker preDrawListener, ViewTreeRegistry cache, int nodeId) {
        this.view = view;
        this.preDrawListener = preDrawListener;
        this.cache = cache;
        this.nodeId = nodeId;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Unregistering first means later attach/detach cycles of the same view do not run this
        // cleanup again.
        this.view.removeOnAttachStateChangeListener(this);
        view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        ((LinkedHashMap) this.cache.trackers).remove(Integer.valueOf(this.nodeId));
    }
}

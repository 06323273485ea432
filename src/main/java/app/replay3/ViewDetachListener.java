/*
 * Clears a view's mask-state entry when the view leaves its window, and resets the shared counter
 * once no entries remain.
 */
package app.replay3;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ReplayDependencies dependencies;
    public final int viewHash;

    public ViewDetachListener(View view, ReplayDependencies replayDependencies, int viewHash) {
        this.view = view;
        this.dependencies = replayDependencies;
        this.viewHash = viewHash;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Unregisters first, so this listener runs its cleanup at most once; it removes itself
        // from the stored view, not the callback argument.
        this.view.removeOnAttachStateChangeListener(this);
        ViewMaskResolver viewMaskResolver = this.dependencies.viewCache;
        ((Map) viewMaskResolver.lazyMaskState.getValue()).remove(Integer.valueOf(this.viewHash));
        // Only the removal that empties the map resets the counter to 10; earlier removals leave
        // it unchanged.
        if (((Map) viewMaskResolver.lazyMaskState.getValue()).isEmpty()) {
            ((AtomicInteger) IdGenerator.counter.getValue()).set(10);
        }
    }
}

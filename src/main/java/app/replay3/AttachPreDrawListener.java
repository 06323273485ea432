package app.replay3;

import android.view.View;

/** Once the view is attached, registers the tracker as its pre-draw listener and removes itself. */
public final class AttachPreDrawListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final DirtyViewTracker tracker;

    public AttachPreDrawListener(View view, DirtyViewTracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public final void onViewAttachedToWindow(View attached) {
        this.view.removeOnAttachStateChangeListener(this);
        attached.getViewTreeObserver().addOnPreDrawListener(this.tracker);
    }

    @Override
    public final void onViewDetachedFromWindow(View detached) {
    }
}

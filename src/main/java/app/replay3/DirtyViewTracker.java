/*
 * Before each draw, rebuilds a set with the hash codes of every view under the root that reports
 * itself dirty, walking the hierarchy depth first from the root.
 */
package app.replay3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

import androidx.core.view.ViewGroupKt;

public final class DirtyViewTracker implements ViewTreeObserver.OnPreDrawListener
{

    /**
     * Held weakly so the tracker does not keep a detached view tree alive; once the view is
     * collected, onPreDraw leaves the set empty.
     */
    public final WeakReference<View> rootView;

    /**
     * Hash codes can collide, so distinct views may share one entry; insertion order follows the
     * pre-order walk.
     */
    public final LinkedHashSet<Integer> dirtyViewHashes;

    public DirtyViewTracker(final View view) {
        this.rootView = new WeakReference<View>(view);
        this.dirtyViewHashes = new LinkedHashSet<Integer>();
    }

    // Recursively records the hash codes of dirty views in the hierarchy.
    public final void markDirtyViews(View parent) {
        if (parent.isDirty()) {
            this.dirtyViewHashes.add(parent.hashCode());
        }
        if (parent instanceof ViewGroup) {
        	parent = (ViewGroup)parent;
        }
		else {
	        parent = null;
        }
        if (parent != null) {
            final Iterator iterator = ViewGroupKt.getChildren((ViewGroup)parent).iterator();
            while (iterator.hasNext()) {
                final View view2 = (View) iterator.next();
                this.markDirtyViews(view2);
            }
        }
    }

    @Override
	public final boolean onPreDraw() {
        this.dirtyViewHashes.clear();
        final View view = (View)this.rootView.get();
        if (view != null) {
			this.markDirtyViews(view);
        }
        // Returning true lets the draw continue.
        return true;
    }
}

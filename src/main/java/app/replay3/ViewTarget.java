/*
 * Links a required Android View with the ViewNode captured for it, which is not null-checked, as
 * one HierarchyNode entry.
 */
package app.replay3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public final class ViewTarget implements HierarchyNode {
    public final View targetView;
    public final ViewNode node;

    public ViewTarget(View view, ViewNode image) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.targetView = view;
        this.node = image;
    }
}

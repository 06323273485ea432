/*
 * Hierarchy entry that pairs a Compose layout node with a view node, a depth and a long key; only
 * the layout node is checked for null.
 */
package app.replay3;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeEntry implements HierarchyNode {
    public final LayoutNode layoutNode;
    public final ViewNode node;
    public final int depth;
    public final long key;

    public LayoutNodeEntry(LayoutNode layoutNode, ViewNode viewNode, int depth, long key) {
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        this.layoutNode = layoutNode;
        this.node = viewNode;
        this.depth = depth;
        this.key = key;
    }
}

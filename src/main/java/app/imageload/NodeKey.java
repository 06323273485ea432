/*
 * Value key built from a node reference, an optional label and an index; equals and hashCode both
 * use all three fields, so keys made from equal parts match in hash-based maps and sets.
 */
package app.imageload;

import app.navigation3.IntHashCombiner;
import g9.NodeRef;
import kotlin.jvm.internal.Intrinsics;
public final class NodeKey extends BaseKey {
    public final NodeRef node;
    public final String label;
    public final int index;

    public NodeKey(NodeRef node, String label, int index) {
        this.node = node;
        this.label = label;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NodeKey
                && Intrinsics.areEqual(node, ((NodeKey) other).node)
                && Intrinsics.areEqual(label, ((NodeKey) other).label)
                && index == ((NodeKey) other).index;
    }

    @Override
    public int hashCode() {
        int result = node.hashCode();
        // A null label adds 0, so keys without a label still hash.
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + IntHashCombiner.hash(index);
        return result;
    }
}

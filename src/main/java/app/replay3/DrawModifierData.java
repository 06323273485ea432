package app.replay3;

import java.util.ArrayList;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DrawModifierNode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
/**
 * Draw modifier nodes together with their offset.
 */
public final class DrawModifierData {
    public final ArrayList<Pair<DrawModifierNode, LayoutCoordinates>> modifierNodes;
    public final long offset;

    public DrawModifierData(ArrayList<Pair<DrawModifierNode, LayoutCoordinates>> drawModifierNodes, long offset) {
        this.modifierNodes = drawModifierNodes;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawModifierData)) {
            return false;
        } else {
            // Node lists are compared by content, and offsets by their packed value (Offset.equals).
            if (!Intrinsics.areEqual(this.modifierNodes, ((DrawModifierData) other).modifierNodes))
                return false;
            return this.offset == ((DrawModifierData) other).offset;
        }
    }

    @Override
    public final int hashCode() {
        int result = modifierNodes.hashCode();
        // The hash uses the raw packed long, the same bits equals compares.
        return 31 * result + Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        // The offset is printed through Offset.toString instead of as the raw long.
        return "DrawModifierData(drawModifierNodes=" + modifierNodes + ", offset=" + ui.ComposeJava.offsetToString(this.offset) + ")";
    }
}

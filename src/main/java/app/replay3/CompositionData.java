/*
 * Immutable value record of a node's name, pixel width and height, density and layout direction,
 * with equality, hashing and text form built from all five fields.
 */
package app.replay3;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public final class CompositionData {
    public final String nodeName;
    public final int width;
    public final int height;
    public final Density density;
    public final LayoutDirection layoutDirection;

    /**
     * Name, density and layout direction must be non-null or construction throws; width and height
     * are taken as given, with no range check.
     */
    public CompositionData(String nodeName, int width, int height, Density density, LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        this.nodeName = nodeName;
        this.width = width;
        this.height = height;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositionData)) {
            return false;
        }
        CompositionData compositionData = (CompositionData) obj;
        // Two records are equal only when all five fields match; layout direction is compared by
        // identity, and density through its own equals.
        if (!Intrinsics.areEqual(this.nodeName, compositionData.nodeName) || this.width != compositionData.width || this.height != compositionData.height || !Intrinsics.areEqual(this.density, compositionData.density) || this.layoutDirection != compositionData.layoutDirection) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal records always hash
        // alike and swapping width with height usually changes the hash.
        return this.layoutDirection.hashCode() + ((this.density.hashCode() + (this.height + (this.width + this.nodeName.hashCode() * 31) * 31) * 31) * 31);
    }

    public final String toString() {
        return "CompositionData(nodeName=" + this.nodeName + ", width=" + this.width + ", height=" + this.height + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ")";
    }
}

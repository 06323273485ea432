/*
 * Mutable bundle of drawing inputs: density, layout direction, canvas and a packed size long.
 * equals and hashCode compare all four fields. The fields are public and mutable, so changing one
 * after the object is put into a hash map or set changes its hash.
 */
package app.replay3;

import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;

    public DrawParams(Density density, LayoutDirection layoutDirection, Canvas canvas, long size) {
        // Only density and layoutDirection are required to be non-null; canvas is accepted as
        // passed.
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.canvas = canvas;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawParams)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.density, ((DrawParams) other).density)) {
                return false;
            } else if (this.layoutDirection != ((DrawParams) other).layoutDirection) {
                return false;
            } else if (!Intrinsics.areEqual(this.canvas, ((DrawParams) other).canvas)) {
                return false;
            } else {
                return this.size == ((DrawParams) other).size;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals checks them, using the usual
        // multiplier of 31.
        int result = this.density.hashCode();
        result = 31 * result + this.layoutDirection.hashCode();
        result = 31 * result + this.canvas.hashCode();
        // size is a packed long hashed by its raw bits, and equals compares the same bits.
        return 31 * result + Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // size is printed through Size.toString instead of as the raw long.
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + ui.ComposeJava.sizeToString(this.size) + ")";
    }
}

/*
 * Carries per-node render data kept out of serialized output, with value equality based on
 * bitmapRendering alone.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class TransientProps {

    /**
     * transient makes Gson and Java serialization skip the field.
     */
    public transient ScreenshotSource bitmapRendering = null;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransientProps)) {
            return false;
        }
        final TransientProps transientProps = (TransientProps) other;
        return Intrinsics.areEqual(this.bitmapRendering, transientProps.bitmapRendering);
    }

    public final int hashCode() {
        final ScreenshotSource bitmapRendering = this.bitmapRendering;
        int hashCode = 0;
        if (bitmapRendering != null) {
            hashCode = bitmapRendering.hashCode();
        }
        // Long.hashCode(0L) is 0, so the result is 31 times the rendering's hash, and 0 when it is
        // null.
        return (hashCode * 31 + Long.hashCode(0L));
    }

    @Override
    public final String toString() {
        return "TransientProps(bitmapRendering=" + this.bitmapRendering + ", duration=" + 0 + ')';
    }
}

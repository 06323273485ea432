/*
 * Immutable value result that holds a drawable, a boolean flag that DrawableDecoder sets when it
 * rasterized a vector, and an int data-source code, with value equality over all three fields.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import app.navigation3.IntHashCombiner;

import hashing.BoolHashUtils;

import kotlin.jvm.internal.Intrinsics;
public final class DrawableResult extends FetchResult {
    public final Drawable drawable;
    public final boolean isSampled;
    public final int dataSource;

    public DrawableResult(Drawable drawable, boolean sampled, int dataSource) {
        this.drawable = drawable;
        this.isSampled = sampled;
        this.dataSource = dataSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableResult)) {
            return false;
        }
        Drawable drawable = this.drawable;
        DrawableResult drawableResult = (DrawableResult) obj;
        // Drawables are compared through a null-tolerant equals, so two results with null
        // drawables can still be equal.
        return Intrinsics.areEqual(drawable, drawableResult.drawable) && this.isSampled == drawableResult.isSampled && this.dataSource == drawableResult.dataSource;
    }

    public final int hashCode() {
        // Mixes all three fields, so equal results hash alike; it dereferences drawable, which
        // must be non-null here.
        return IntHashCombiner.hashOf(this.dataSource) + BoolHashUtils.combineBoolean(this.isSampled, this.drawable.hashCode() * 31, 31);
    }
}

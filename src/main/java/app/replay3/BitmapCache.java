/*
 * An LRU cache of bitmaps, each keyed by itself, that stays in step with BitmapPool's sets grouped
 * by "width-height" keys. sizeOf returns each value's byte count, so the capacity passed as n is a
 * byte budget, not an entry count.
 */
package app.replay3;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCache extends LruCache<Bitmap, Bitmap> {

    public final BitmapPool bitmapPool;

    public BitmapCache(final BitmapPool bitmapPool, final int n) {
        super(n);
        this.bitmapPool = bitmapPool;
    }

    // An evicted bitmap (no replacement value) is also dropped from the pool's size bucket.
    @Override
	public final void entryRemoved(boolean b, final Bitmap bitmap, final Bitmap bitmap2, final Bitmap bitmap3) {
        final Bitmap bitmap4 = bitmap;
        final Bitmap oldValue = bitmap2;
        final Bitmap bitmap5 = bitmap3;
        Intrinsics.checkNotNullParameter(bitmap4, "key");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        // A null new value means eviction or removal, not replacement; for a 100x50 bitmap the key
        // "100-50" is looked up and the bitmap is dropped from that set.
        if (bitmap5 == null) {
            final Set value = (Set) this.bitmapPool.bitmapsBySize.get(bitmap.getWidth() + "-" + bitmap.getHeight());
            if (value != null) {
                value.remove(bitmap4);
            }
        }
    }

    @Override
	public final int sizeOf(final Bitmap bitmap, final Bitmap bitmap2) {
        final Bitmap bitmap3 = bitmap;
        final Bitmap bitmap4 = bitmap2;
        Intrinsics.checkNotNullParameter(bitmap3, "key");
        Intrinsics.checkNotNullParameter(bitmap4, "value");
        return bitmap4.getByteCount();
    }
}

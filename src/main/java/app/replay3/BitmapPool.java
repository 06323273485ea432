/*
 * Reuses ARGB_8888 bitmaps grouped by a width-height string key. obtain takes a pooled bitmap of
 * the requested size or creates a new one, and recycle puts a bitmap back into its size bucket and
 * also hands it to a BitmapCache built from this pool and a byte limit. Both methods are
 * synchronized on the pool, so the bucket map is only touched under that lock.
 */
package app.replay3;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
public final class BitmapPool {
    public final BitmapCache trimmer;
    public final LinkedHashMap bitmapsBySize;

    public BitmapPool(int maxSizeBytes) {
        this.trimmer = new BitmapCache(this, maxSizeBytes);
        this.bitmapsBySize = new LinkedHashMap();
    }

    public final synchronized Bitmap obtain(int width, int height) {
        // For example, 100 by 50 gives the key "100-50", so bitmaps of different sizes never share
        // a bucket.
        String key = width + "-" + height;
        LinkedHashMap bitmapsBySize = this.bitmapsBySize;

        Set bucket = (Set) bitmapsBySize.get(key);
        if (bucket == null) {
            bucket = new LinkedHashSet();
            bitmapsBySize.put(key, bucket);
        }

        Object obtained = null;
        Iterator iterator = bucket.iterator();
        // Takes the earliest-added bitmap, since LinkedHashSet iterates in insertion order.
        if (iterator.hasNext()) {
            obtained = iterator.next();
        }
        Bitmap bitmap = (Bitmap) obtained;
        if (bitmap != null) {
            bucket.remove(bitmap);
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        }
        return bitmap;
    }

    public final synchronized void recycle(Bitmap bitmap) {
        String key = bitmap.getWidth() + "-" + bitmap.getHeight();
        this.trimmer.put(bitmap, bitmap);
        LinkedHashMap bitmapsBySize = this.bitmapsBySize;

        Set bucket = (Set) bitmapsBySize.get(key);
        if (bucket == null) {
            bucket = new LinkedHashSet();
            bitmapsBySize.put(key, bucket);
        }

        bucket.add(bitmap);
    }
}

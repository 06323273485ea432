/*
 * Turns an already-decoded in-memory image into a fetch result, and the kind fixed at construction
 * picks the path. Kind 0 wraps a Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into an
 * okio buffer and returns a NodeKey around a buffered source tied to the app cache directory. Any
 * other kind passes a Drawable through, rasterizing vector drawables first. The data object is
 * cast without checks, so kind and data type must agree, as FetcherFactory arranges.
 */
package app.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import bitmaps.BitmapUtils;


import source.BufferedImageSource;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;
import drawables.SerializationHelper;

import request.RequestOptions;

public final class DrawableDecoder implements Fetcher {
    public final int kind;
    public final Object data;
    public final RequestOptions options;

    public DrawableDecoder(Object data, RequestOptions options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        boolean converted = false;
        RequestOptions options2 = this.options;
        Object data2 = this.data;
        switch (kind) {
            case 0:
                // No conversion happens on this path, so the result's flag is false.
                Bitmap bitmap = (Bitmap) data2;
        Drawable drawableCreate =
                new BitmapDrawable(options2.context.getResources(), bitmap);
        return new DrawableResult(drawableCreate, false, 2);
            case 1:
                okio.Buffer bufferFromByteBuffer;
                try {
                    // Writing drains the ByteBuffer's remaining bytes into the okio buffer. The
                    // finally block rewinds the position even if the copy throws, so the same
                    // ByteBuffer can be read again; it rewinds to 0, not to the position it
                    // started at.
                    bufferFromByteBuffer = new okio.Buffer();
                    bufferFromByteBuffer.write((ByteBuffer) data2);
                } finally {
                    ((Buffer) (ByteBuffer) data2).position(0);
                }

                okio.Buffer buffer = bufferFromByteBuffer;


            Context context = options2.context;
            Bitmap.Config[] configArr = BitmapUtils.configs;
            // mkdirs makes sure the cache directory exists before it is handed to the source; its
            // boolean result is ignored, so an already existing directory is fine.
            File cacheDir22 = context.getCacheDir();
            cacheDir22.mkdirs();
            BufferedImageSource imageSource2 = new BufferedImageSource(buffer, cacheDir22, null);
            return new NodeKey(imageSource2, null, 2);
                    default:
                Drawable drawable = (Drawable) data2;
        Bitmap.Config[] configArr4 = BitmapUtils.configs;
        // Only vector drawables are rasterized; for example a BitmapDrawable skips both branches
        // and comes back unchanged with converted false.
        if ((drawable instanceof VectorDrawable) || (drawable instanceof VectorDrawableCompat)) {
            converted = true;
        }
        if (converted) {
            Bitmap.Config config = options2.config;
            int size = options2.sizeMode;
            boolean srcIn = options2.allowInexactSize;
            // Rasterizes using the request's bitmap config, target size and size mode, passing
            // allowInexactSize as the last argument, then wraps the bitmap with the context's
            // resources.
            Bitmap bitmapK0 = SerializationHelper.toBitmap(drawable, config, options2.targetSize, size, srcIn);
            Resources resources3 = options2.context.getResources();
            drawable = new BitmapDrawable(resources3, bitmapK0);
        }
        return new DrawableResult(drawable, converted, 2);
        }
    }
}

/*
 * Picks a Fetcher for a piece of image data by a type code fixed per instance. Codes 1, 2 and 4
 * build DrawableDecoder kinds 0, 1 and 2 for a Bitmap, ByteBuffer and Drawable, and code 5 builds
 * a FileFetcher. Codes 0, 3 and any other code treat the data as a Uri and go through
 * createUriFetcher, which returns null when the Uri does not fit that code.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import bitmaps.BitmapUtils;

import java.io.File;
import java.nio.ByteBuffer;

import loader.ImageLoader;

import request.RequestOptions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class FetcherFactory implements FetcherCreator {
    public final int type;

    public FetcherFactory(int type) {
        this.type = type;
    }

    @Override
    public final Fetcher create(Object data, RequestOptions requestOptions, ImageLoader imageLoader) {
        switch (this.type) {
            case 0:
                return createUriFetcher((Uri) data, requestOptions);
            case 1:
                return new DrawableDecoder((Bitmap) data, requestOptions, 0);
            case 2:
                return new DrawableDecoder((ByteBuffer) data, requestOptions, 1);
            case 3:
                return createUriFetcher((Uri) data, requestOptions);
            case 4:
                return new DrawableDecoder((Drawable) data, requestOptions, 2);
            case 5:
                return new FileFetcher((File) data);
            default:
                return createUriFetcher((Uri) data, requestOptions);
        }
    }

    public final Fetcher createUriFetcher(Uri uri, RequestOptions requestOptions) {
        switch (this.type) {
            case 0:

                boolean isAsset = false;
                Bitmap.Config[] configArr = BitmapUtils.configs;
                if (Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual(CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset")) {
                    isAsset = true;
                }
                // A null return means this factory declines the Uri.
                return isAsset ? new UriFetcher(uri, requestOptions, 0) : null;
            case 3:
                return matchesScheme(uri) ? new UriFetcher(uri, requestOptions, 1) : null;
            default:
                return matchesScheme(uri) ? new ResourceUriFetcher(uri, requestOptions) : null;
        }
    }

    /**
     * The scheme comparison is exact and case-sensitive, and a Uri without a scheme never matches.
     */
    public final boolean matchesScheme(Uri uri) {
        switch (this.type) {
            case 3:
                return Intrinsics.areEqual(uri.getScheme(), "content");
            default:
                return Intrinsics.areEqual(uri.getScheme(), "android.resource");
        }
    }
}

/*
 * Creates an HttpUriFetcher only for a Uri whose scheme is exactly http or https, and returns null
 * for any other scheme, including none. The comparison is case-sensitive.
 */
package app.imageload;

import android.net.Uri;

import kotlin.Lazy;

import loader.ImageLoader;

import request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
public final class HttpFetcherFactory implements FetcherCreator {
    public final Lazy requestClient;
    public final Lazy dataClient;
    public final boolean allowCaching;

    public HttpFetcherFactory(Lazy requestClient, Lazy dataClient, boolean allowCaching) {
        this.requestClient = requestClient;
        this.dataClient = dataClient;
        this.allowCaching = allowCaching;
    }

    @Override
    public final Fetcher create(Object data, RequestOptions requestOptions, ImageLoader imageLoader) {
        Uri uri = (Uri) data;
        if ((Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https")) ? true : false) {
            // The Uri goes in as its string form, and the two Lazy clients are handed over as they
            // are, so create itself does not initialize either one.
            return new HttpUriFetcher(uri.toString(), requestOptions, this.requestClient, this.dataClient, this.allowCaching);
        }
        return null;
    }
}

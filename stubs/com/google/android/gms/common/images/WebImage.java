// Stand-in for Google Play services' com.google.android.gms.common.images.WebImage (AAR only): an
// image by URL, as Cast metadata carries it.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}

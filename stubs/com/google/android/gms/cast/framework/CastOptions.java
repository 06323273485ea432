// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.CastOptions (AAR only):
// the options the cast framework runs with, here only the media options.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private final CastMediaOptions castMediaOptions;

    CastOptions(CastMediaOptions castMediaOptions) {
        this.castMediaOptions = castMediaOptions;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }
}

// Stand-in for the resource ids of the Brightcove SDK's IMA plugin (com.brightcove.ima.R, SDK not
// served): its seek bar id is the one the app's controller layout gives its BrightcoveSeekBar
// (resources merge into one id space in an app).
package com.brightcove.ima;

public final class R {
    public static final class id {
        public static final int seek_bar = tv.app1001.android.R.id.seek_bar;
    }
}

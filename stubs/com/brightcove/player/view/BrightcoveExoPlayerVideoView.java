// Stand-in for the Brightcove Player SDK's ExoPlayer-backed video view (SDK not served): the
// BaseVideoView stand-in as a concrete view.
package com.brightcove.player.view;

import android.content.Context;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }
}

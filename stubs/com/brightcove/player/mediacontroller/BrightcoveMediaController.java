// Stand-in for the Brightcove Player SDK's
// com.brightcove.player.mediacontroller.BrightcoveMediaController (SDK not served): the video
// view's controls, inflated from a layout into the video view. Like the SDK's it shows on
// "showMediaControls" and hides on "hideMediaControls", reporting "didShowMediaControls" and
// "didHideMediaControls" on the video view's emitter; with a show/hide timeout above 0 it hides
// itself that many ms after showing (0: it stays until told).
package com.brightcove.player.mediacontroller;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;

public class BrightcoveMediaController {
    protected EventEmitter eventEmitter;
    private final View contentView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideAfterTimeout = this::hide;
    private int showHideTimeout = 3000;
    private boolean cuePointMarkersEnabled;
    private boolean showing;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        this.eventEmitter = videoView.getEventEmitter();
        this.contentView = LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, false);
        videoView.addView(contentView);
        contentView.setVisibility(View.GONE);
        eventEmitter.on("showMediaControls", event -> show());
        eventEmitter.on("hideMediaControls", event -> hide());
    }

    public void show() {
        showing = true;
        contentView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideAfterTimeout);
        if (showHideTimeout > 0) {
            handler.postDelayed(hideAfterTimeout, showHideTimeout);
        }
        eventEmitter.emit("didShowMediaControls", new HashMap<>());
    }

    public void hide() {
        showing = false;
        contentView.setVisibility(View.GONE);
        handler.removeCallbacks(hideAfterTimeout);
        eventEmitter.emit("didHideMediaControls", new HashMap<>());
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowHideTimeout(int timeout) {
        showHideTimeout = timeout;
    }

    public void setCuePointMarkersEnabled(boolean enabled) {
        cuePointMarkersEnabled = enabled;
    }

    public boolean isCuePointMarkersEnabled() {
        return cuePointMarkersEnabled;
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (SDK not
// served): a view with the player's event emitter. It plays nothing; like the SDK's view it keeps
// the playhead and duration that "progress" events carry (playheadPositionLong, durationLong),
// and the video it was given to play (reporting its duration, "videoDurationChanged"); start() and pause() report "play" and "pause" on its
// emitter, seekTo(ms) moves the playhead.
package com.brightcove.player.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import java.util.HashMap;

public abstract class BaseVideoView extends FrameLayout {
    protected EventEmitter eventEmitter = new EventEmitterImpl();
    private long currentPosition;
    private long duration = -1;
    private Video currentVideo;
    private boolean playing;
    private com.brightcove.player.mediacontroller.BrightcoveMediaController mediaController;

    public BaseVideoView(Context context) {
        super(context);
        eventEmitter.on("progress", event -> {
            Object position = event.properties.get("playheadPositionLong");
            Object length = event.properties.get("durationLong");
            if (position instanceof Number) {
                currentPosition = ((Number) position).longValue();
            }
            if (length instanceof Number) {
                duration = ((Number) length).longValue();
            }
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public long getCurrentPositionLong() {
        return currentPosition;
    }

    public long getDurationLong() {
        return duration;
    }

    /** Puts [video] up to play next (the SDK's playlist holds one video here). */
    public void add(Video video) {
        currentVideo = video;
        duration = video.getDurationLong();
        currentPosition = 0;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", (int) duration);
        properties.put("durationLong", duration);
        eventEmitter.emit("videoDurationChanged", properties);
    }

    public void setMediaController(com.brightcove.player.mediacontroller.BrightcoveMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public com.brightcove.player.mediacontroller.BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
        currentPosition = position;
    }

    public void pause() {
        if (playing) {
            playing = false;
            eventEmitter.emit("pause", new HashMap<>());
        }
    }

    public void start() {
        if (currentVideo != null) {
            playing = true;
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("video", currentVideo);
            eventEmitter.emit("play", properties);
        }
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (SDK not
// served): a view with the player's event emitter. It plays nothing; like the SDK's view it keeps
// the playhead and duration that "progress" events carry (playheadPositionLong, durationLong),
// and the video it was given to play (reporting its duration, "videoDurationChanged", and the
// languages of its audio and text tracks, "audioTracks" and "captionsLanguages", that the stream's
// manifest would hold: here the video's "audio_tracks" and "text_tracks" srclang); start() and pause() report "play" and "pause" on its
// emitter, and while it plays the playhead moves on a second each second ("progress") until the
// end ("completed"); seekTo(ms) moves the playhead. "selectAudioTrack" and "selectClosedCaptionTrack"
// pick the track that plays.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseVideoView extends FrameLayout {
    protected EventEmitter eventEmitter = new EventEmitterImpl();
    private long currentPosition;
    private long duration = -1;
    private Video currentVideo;
    private boolean playing;
    private com.brightcove.player.mediacontroller.BrightcoveMediaController mediaController;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Object audioTrack;
    private Object captionTrack;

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
        eventEmitter.on("selectAudioTrack", event -> audioTrack = event.properties.get("track"));
        eventEmitter.on("selectClosedCaptionTrack", event -> captionTrack = event.properties.get("track"));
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
        List<String> audio = languages(video.getProperties().get("audio_tracks"));
        if (!audio.isEmpty()) {
            HashMap<String, Object> tracks = new HashMap<>();
            tracks.put("languages", audio);
            eventEmitter.emit("audioTracks", tracks);
        }
        List<String> captions = languages(video.getProperties().get("text_tracks"));
        if (!captions.isEmpty()) {
            HashMap<String, Object> tracks = new HashMap<>();
            tracks.put("tracks", captions);
            eventEmitter.emit("captionsLanguages", tracks);
        }
    }

    /** Language tags: a JSON array of tags, or of text tracks with their srclang. */
    private static List<String> languages(Object tracks) {
        List<String> out = new ArrayList<>();
        if (tracks instanceof JSONArray) {
            JSONArray array = (JSONArray) tracks;
            for (int i = 0; i < array.length(); i++) {
                Object track = array.opt(i);
                out.add(track instanceof JSONObject ? ((JSONObject) track).optString("srclang") : String.valueOf(track));
            }
        }
        return out;
    }

    public Object getSelectedAudioTrack() {
        return audioTrack;
    }

    public Object getSelectedCaptionTrack() {
        return captionTrack;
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
            handler.removeCallbacks(tick);
            eventEmitter.emit("pause", new HashMap<>());
        }
    }

    public void start() {
        if (currentVideo != null && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("video", currentVideo);
            eventEmitter.emit("play", properties);
        }
    }

    /** Hides the controls (the SDK's view does so when the user turns to something else). */
    public void onControllerHide() {
        eventEmitter.emit("hideMediaControls", new HashMap<>());
    }

    private void tick() {
        if (!playing) {
            return;
        }
        long position = duration > 0 ? Math.min(duration, currentPosition + 1000) : currentPosition + 1000;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("playheadPosition", (int) position);
        properties.put("playheadPositionLong", position);
        properties.put("duration", (int) duration);
        properties.put("durationLong", duration);
        eventEmitter.emit("progress", properties);
        if (duration > 0 && currentPosition >= duration) {
            playing = false;
            eventEmitter.emit("completed", new HashMap<>());
        } else if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }
}

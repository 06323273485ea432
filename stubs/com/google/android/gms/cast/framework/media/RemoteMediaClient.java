// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.media.RemoteMediaClient
// (AAR only). No receiver is reached: the client keeps the media it was asked to load and the
// player state, and reports every change to its callbacks and progress listeners as the real
// client does when the receiver answers. While the media plays its position moves on with the
// clock (up to the stream's duration), and the progress listeners hear of it every period.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    /**
     * Only onStatusUpdated exists here. The SDK callback also has metadata, queue and media-error
     * hooks, which this stub never calls.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private MediaInfo mediaInfo;
    private MediaStatus mediaStatus;
    private long position;
    /** When the media last started playing (uptime), while it plays. */
    private long playingSince;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            notifyProgress();
            handler.postDelayed(this, progressPeriod);
        }
    };
    private long progressPeriod;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * All listeners share one period, which each call replaces and restarts. The SDK client keeps
     * the period given for each listener.
     */
    public void addProgressListener(ProgressListener listener, long periodMs) {
        progressListeners.add(listener);
        progressPeriod = periodMs;
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, periodMs);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
        if (progressListeners.isEmpty()) {
            handler.removeCallbacks(progressTick);
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    /**
     * Always false here, whereas the SDK client reports whether the receiver is playing an ad
     * break.
     */
    public boolean isPlayingAd() {
        return false;
    }

    public boolean isLiveStream() {
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public long getApproximateStreamPosition() {
        long played = position;
        if (mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
            played += SystemClock.uptimeMillis() - playingSince;
        }
        long duration = streamDuration();
        return duration > 0 ? Math.min(played, duration) : played;
    }

    private long streamDuration() {
        return mediaInfo != null ? mediaInfo.getStreamDuration() : -1L;
    }

    public void load(MediaInfo info, boolean autoplay, long playPosition) {
        mediaInfo = info;
        position = playPosition;
        playingSince = SystemClock.uptimeMillis();
        mediaStatus = new MediaStatus(autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED,
                MediaStatus.IDLE_REASON_NONE);
        notifyStatus();
        notifyProgress();
    }

    public void togglePlayback() {
        if (mediaStatus == null) {
            return;
        }
        position = getApproximateStreamPosition();
        playingSince = SystemClock.uptimeMillis();
        int next = mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        mediaStatus = new MediaStatus(next, MediaStatus.IDLE_REASON_NONE);
        notifyStatus();
    }

    private void notifyProgress() {
        if (mediaInfo == null) {
            return;
        }
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgressUpdated(getApproximateStreamPosition(), streamDuration());
        }
    }

    private void notifyStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }
}

package app.player;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

import java.util.Locale;

/**
 * Listener of the video view's events for MediaControllerView; kind picks what it does. 0 (a
 * configuration change) styles the controls again, 1 (the controls were shown) restarts the timer
 * that hides them, 2 (duration, progress, ad progress, completion) keeps the playhead and duration
 * in seekDurationState.
 */
public final class MediaControlListener implements EventListener {
    public final int kind;
    public final BaseVideoView videoView;
    public final MediaControllerView controller;

    public MediaControlListener(MediaControllerView controller, BaseVideoView videoView) {
        this(0, videoView, controller);
    }

    public MediaControlListener(int kind, BaseVideoView videoView, MediaControllerView controller) {
        this.kind = kind;
        this.videoView = videoView;
        this.controller = controller;
    }

    @Override
    public void processEvent(Event event) {
        switch (kind) {
            case 0:
                controller.applyStyle(videoView);
                break;
            case 1:
                controller.restartSyncJob();
                break;
            default:
                long duration = videoView.getDurationLong();
                long position = videoView.getCurrentPositionLong();
                controller.seekDurationState.setValue(new MediaControlViewState(format(duration), format(position), duration, position));
                break;
        }
    }

    /** m:ss, or h:mm:ss from an hour on; nothing for an unknown (negative) time. */
    static String format(long millis) {
        if (millis < 0) {
            return "";
        }
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}

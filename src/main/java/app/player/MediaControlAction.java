package app.player;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * Action of MediaControllerView on a video-view event; kind 0 (REMOVE_MARKERS) clears the ad
 * markers of the seek bar, kind 1 (the seek bar is dragged) shows the dragged position.
 */
public final class MediaControlAction implements EventListener {
    public final MediaControllerView controller;
    public final int kind;

    public MediaControlAction(MediaControllerView controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void processEvent(Event event) {
        if (kind == 0) {
            controller.seekBar.clearMarkers();
            return;
        }
        Object progress = event.properties.get("seekProgressLong");
        if (progress instanceof Number) {
            MediaControlViewState state = (MediaControlViewState) controller.seekDurationState.getValue();
            long position = ((Number) progress).longValue();
            controller.seekDurationState.setValue(new MediaControlViewState(state.duration, MediaControlListener.format(position), state.durationLong, position));
        }
    }
}

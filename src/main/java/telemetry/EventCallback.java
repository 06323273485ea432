/*
 * Forwards Brightcove player events to a PlaybackErrorTracker, choosing the target by kind: kind 0
 * goes to the static onEvent, and any other kind goes to the tracker's handleError.
 */
package telemetry;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

/**
 * The player listeners of a PlaybackErrorTracker: kind 0 takes every event, kind 1 the errors.
 */
public final class EventCallback implements EventListener {
    public final PlaybackErrorTracker tracker;
    public final int kind;

    public EventCallback(PlaybackErrorTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.kind) {
            case 0:
                PlaybackErrorTracker.onEvent(this.tracker, event);
                return;
            // Every kind except 0 lands here, not only 1.
            default:
                this.tracker.handleError(event);
                return;
        }
    }
}

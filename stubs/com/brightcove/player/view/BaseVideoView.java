// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (SDK not
// served): a view with the player's event emitter. It plays nothing; like the SDK's view it keeps
// the playhead and duration that "progress" events carry (playheadPositionLong, durationLong).
package com.brightcove.player.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;

public abstract class BaseVideoView extends FrameLayout {
    protected EventEmitter eventEmitter = new EventEmitterImpl();
    private long currentPosition;
    private long duration = -1;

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
}

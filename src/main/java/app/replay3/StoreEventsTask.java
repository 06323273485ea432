/*
 * Background task that turns one finished touch gesture into replay events and stores them for the
 * current session. It can emit a touch-move event from the collected points, stamped with the
 * gesture's down time. It then emits a pointer event for down, up or cancel actions, carrying the
 * raw screen position. Events take numbers from the replay's snapshot sequence, and nothing is
 * stored when neither event is built.
 */
package app.replay3;

import android.os.Build;
import android.view.MotionEvent;

import app.ui.compose.TouchCoords;
import com.amplitude.android.sessionreplay.SessionReplay;

import java.util.ArrayList;

public final class StoreEventsTask implements Runnable {
    public final ArrayList touchMoves;
    public final Long downTime;
    public final SessionReplay replay;
    public final MotionEvent motionEvent;
    public final long timestamp;

    public StoreEventsTask(ArrayList touchMoves, Long downTime, SessionReplay replay, MotionEvent motionEvent, long timestamp) {
        this.touchMoves = touchMoves;
        this.downTime = downTime;
        this.replay = replay;
        this.motionEvent = motionEvent;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ArrayList touchMoves = this.touchMoves;
        SessionReplay replay = this.replay;
        MotionEvent motionEvent = this.motionEvent;
        long timestamp = this.timestamp;

        ArrayList events = new ArrayList();
        if (!touchMoves.isEmpty()) {
            Long downTime = this.downTime;
            // Move points that have no recorded down time are dropped, because the move event uses
            // that time as its timestamp.
            if (downTime != null) {
                long startTime = downTime.longValue();
                long sequence = replay.getSnapshotSequence().incrementAndGet();
                TouchMoveData moveData = new TouchMoveData(touchMoves);
                events.add(new MetaEvent(moveData, startTime, sequence));
            }
        }
        MetaEvent tapEvent;
        long tapTime = timestamp;
        // This number is drawn before the action is checked, so it is used up even when no pointer
        // event follows.
        long seq = replay.getSnapshotSequence().incrementAndGet();

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int type;
                // Actions 0, 1 and 3 are down, up and cancel, and they map to pointer types 7, 9
                // and 10.
                if (motionEvent.getActionMasked() == 0) {
                    type = 7;
                } else if (motionEvent.getActionMasked() == 1) {
                    type = 9;
                } else {
                    if (motionEvent.getActionMasked() != 3) {
                        tapEvent = null;
                        break;
                    }
                    type = 10;
                }

                if (motionEvent.getPointerCount() >= 1) {
                    int x;
                    int y;

                    // Raw coordinates are relative to the screen. On API 29 and above they come
                    // from TouchCoords, older versions use getRawX and getRawY, and both are
                    // truncated to int.
                    x = (int) (Build.VERSION.SDK_INT >= 29 ? TouchCoords.rawX(motionEvent) : motionEvent.getRawX());
                    y = (int) (Build.VERSION.SDK_INT >= 29 ? TouchCoords.rawY(motionEvent) : motionEvent.getRawY());

                    PointerEventData data = new PointerEventData(type, x, y);
                    tapEvent = new MetaEvent(data, tapTime, seq);
                } else {
                    tapEvent = null;
                }
                break;
            default:
                tapEvent = null;
        }
        if (tapEvent != null) {
            events.add(tapEvent);
        }
        if (!events.isEmpty()) {
            replay.storeEventsForSession(events, replay.getSessionId());
        }
    }
}

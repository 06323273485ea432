/*
 * Window touch interceptor that records gestures for session replay and always passes each event
 * on to dispatch. While recording is off, it only dispatches. A move event sets the gesture's
 * wall-clock down time once and appends a point with raw coordinates and elapsed time. Down, up
 * and cancel hand the collected points and down time to a StoreEventsTask on the background
 * processor and reset the shared ReplayState.
 */
package app.replay3;

import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.ui.compose.TouchCoords;
import com.amplitude.android.sessionreplay.SessionReplay;

import java.util.ArrayList;

import curtains.DispatchState;
import curtains.TouchEventInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TouchInterceptor implements TouchEventInterceptor {
  public final SessionReplay replay;

  public TouchInterceptor(SessionReplay replay) {
    super();
    this.replay = replay;
  }

  public DispatchState intercept(MotionEvent motionEvent, Function1 dispatch) {
    Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    Intrinsics.checkNotNullParameter(dispatch, "dispatch");
    SessionReplay replay = this.replay;
    if (!replay.shouldRecord()) {
      return (DispatchState) dispatch.invoke(motionEvent);
    }

    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        break;
      case MotionEvent.ACTION_UP:
        break;
      case MotionEvent.ACTION_MOVE:
        TouchPoint point = null;
        if (this.replay.getReplayState().downTime == null) {
          // Converts the uptime-based down time to wall-clock time. For example, a current time of
          // 1,000,000 and an uptime of 400 give an offset of 999,600, so a down time of 350
          // becomes 999,950.
          long clockOffset = System.currentTimeMillis() - SystemClock.uptimeMillis();
          long downTime2 = motionEvent.getDownTime();
          this.replay.getReplayState().downTime = Long.valueOf(downTime2 + clockOffset);
        }

        if (motionEvent.getPointerCount() >= 1) {
          int x;
          int y;
          x = (int) (Build.VERSION.SDK_INT >= 29 ? TouchCoords.rawX(motionEvent) : motionEvent.getRawX());
          y = (int) (Build.VERSION.SDK_INT >= 29 ? TouchCoords.rawY(motionEvent) : motionEvent.getRawY());
          // The point's time is the number of milliseconds since the gesture began.
          point = new TouchPoint(x, y, motionEvent.getEventTime() - motionEvent.getDownTime());
        }

        if (point != null) {
          this.replay.getReplayState().touchMoves.add(point);
        }

        return (DispatchState) dispatch.invoke(motionEvent);
      case MotionEvent.ACTION_CANCEL:
        break;
      default:
        return (DispatchState) dispatch.invoke(motionEvent);
    }

    long offset = System.currentTimeMillis() - SystemClock.uptimeMillis();
    long timestamp = motionEvent.getEventTime() + offset;
    ArrayList touchMoves = this.replay.getReplayState().touchMoves;
    Long downTime = this.replay.getReplayState().downTime;
    // The list and the down time are swapped out before the task is submitted, so the task keeps
    // the old list and later moves fill a new one.
    this.replay.getReplayState().touchMoves = new ArrayList();
    this.replay.getReplayState().downTime = null;
    this.replay.getBackgroundProcessor().submit((Runnable)(new StoreEventsTask(touchMoves, downTime, this.replay, motionEvent, timestamp)));

    return (DispatchState) dispatch.invoke(motionEvent);
  }
}

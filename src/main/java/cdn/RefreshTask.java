/*
 * Timer task that requests the session URL again, then cancels the watcher's timer. A successful
 * response reaches ResponseHandler variant 0, which starts a new timer with a new RefreshTask, so
 * refreshes chain one timer at a time.
 */
package cdn;

import java.util.Timer;
import java.util.TimerTask;

import errors.FailureHandler;

import monitor.HeaderWatcher;

import net.HttpCall;

import tracking.Session;

/**
 * Requests the tracked URL again when possible and stops the running timer.
 *
 */
public final class RefreshTask extends TimerTask {
  /** Watcher that owns the timer. */
  public final HeaderWatcher owner;

  public RefreshTask(HeaderWatcher owner) {
    this.owner = owner;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    Session tracker = (Session) owner.tracker;
    // Without an adapter no request is sent, but the timer is still cancelled, so the chain stops
    // here.
    if (tracker.adapter != null) {
      HttpCall refresher = new HttpCall(tracker.getRequestUrl(), null);
      refresher.addSuccessCallback(new ResponseHandler(owner, 0));
      refresher.addErrorCallback(new FailureHandler(owner, 2));
      refresher.execute();
    }

    Timer timer = (Timer) owner.timer;
    if (timer != null) {
      timer.cancel();
    }

    timer = (Timer) owner.timer;
    if (timer != null) {
      timer.purge();
    }
  }
}

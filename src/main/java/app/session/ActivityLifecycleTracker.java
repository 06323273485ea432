/*
 * Routes Android activity lifecycle callbacks to one of two targets chosen at construction. In
 * mode 0, each callback except save-state is wrapped in an ActivityCallbackEvent holding a weak
 * reference and pushed into an unbounded channel for a consumer to read. In mode 1, the callbacks
 * drive a Tracker: start resumes or restarts its session and timers, stop records elapsed time and
 * may end tracking, and destroy forgets the current activity. Created, paused and resumed do
 * nothing in mode 1, and session handling only reacts to the tracker's current activity, compared
 * by identity.
 */
package app.session;

import adapter.BaseAdapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.view.m_2;

import com.google.gson.Gson;

import common.AppUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import sessions.ContextPlugin;
import sessions.SessionManager;
import sessions.SessionPreferences;

import timing.JsonUtils;
import timing.Timer;

import tracking.Tracker;
import tracking.TrackerListener;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    // 0: forwards lifecycle events to a channel, 1: drives a tracker's session
    public final int mode;
    /**
     * Holds a Channel in mode 0 and a Tracker in mode 1. Each callback casts it according to mode,
     * so the two must stay paired as the constructors set them.
     */
    public final Object delegate;

    public ActivityLifecycleTracker() {
        this.mode = 0;
        // Capacity Integer.MAX_VALUE makes the channel unbounded, so trySend never waits for room
        // and only fails if the channel is closed. The callbacks ignore that result.
        this.delegate = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    }

    public ActivityLifecycleTracker(Tracker tracker) {
        this.mode = 1;
        this.delegate = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the event is queued and the case falls through to the default return.
                // In mode 1, creation is ignored.
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 1));
            } 
            default: {
                return;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 6));
                return;
            } 
            default: {
                Tracker tracker = (Tracker)this.delegate;
                // Only the activity the tracker holds as current is cleared, so destroying any
                // other activity leaves the tracker's activity and screen references untouched.
                int same = tracker.currentActivity == activity ? 1 : 0;
                if (same == 0) return;
                tracker.currentActivity = null;
                tracker.currentScreen = null;
                return;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 4));
            } 
            default: {
                return;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 3));
            } 
            default: {
                return;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Save-state only validates its arguments and emits no event in either mode.
                Intrinsics.checkNotNullParameter(bundle, "outState");
            } 
            default: {
                return;
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 2));
                return;
            } 
            default: {
                Tracker tracker = (Tracker)this.delegate;
                BaseAdapter baseAdapter = tracker.adapter;
                // The adapter timer restarts only once a previous stop has recorded a value in its
                // list. That happens in onActivityStopped when tracking is not ended.
                if (baseAdapter != null && !((List)baseAdapter.trackers.h).isEmpty()) {
                    ((Timer)tracker.adapter.trackers.g).start();
                }
                // Session handling applies only when the started activity is the tracker's current
                // one and the session manager reports an active session.
                if (tracker.currentActivity == activity) {
                    boolean check = tracker.getSessionManager() != null && tracker.getSessionManager().state.value;
                    if (check) {
                        // The session has expired once the configured timeout has passed since the last activity.
                        check = false;
                        // Expiry needs a configured timeout in seconds and a stored last-active
                        // time in milliseconds. With a timeout of 1800 and last active at
                        // 1,000,000, the session is expired once now passes 2,800,000. A missing
                        // key reads as -1, which makes the comparison true for any real clock.
                        if ((Integer)tracker.config.settings.sessionTimeout != null) {
                            SessionManager sessionManager = tracker.sessionManager;
                            check = false;
                            if (sessionManager != null) {
                                Object lastActive = sessionManager.preferences == null ? null : Long.valueOf(sessionManager.preferences.prefs.getLong("last_active_id", -1L));
                                check = false;
                                if (lastActive != null) {
                                    int timeoutSeconds = (Integer)tracker.config.settings.sessionTimeout;
                                    Long lastActiveTime = tracker.sessionManager.preferences == null ? null : tracker.sessionManager.preferences.prefs.getLong("last_active_id", -1L);
                                    long lastActiveMillis = lastActiveTime;
                                    if (lastActiveMillis + timeoutSeconds * 1000 < System.currentTimeMillis()) {
                                        check = true;
                                    }
                                }
                            }
                        }
                        // Not expired: the time since the tracker timer's start is reported
                        // through trackDuration, then timer.b() runs unless timer.d is already
                        // set.
                        if (!Boolean.valueOf(check).booleanValue()) {
                            m_2 timer = tracker.timer;
                            if (((Timer)timer.f).startTime != null) {
                                tracker.trackDuration(Timer.now() - ((Timer)timer.f).startTime.longValue());
                            }
                            if (!timer.d) {
                                timer.b();
                            }
                        } else {
                            // Expired: the session is marked inactive and ended, then restarted
                            // with the tracker's current config, page and dimensions.
                            tracker.getSessionManager().state.value = false;
                            tracker.endSession();
                            tracker.getSessionManager().config = tracker.config;
                            SessionManager sessionManager = tracker.getSessionManager();
                            Object page = tracker.page;
                            Map map = tracker.dimensions;
                            sessionManager.getClass();
                            Intrinsics.checkNotNullParameter(map, "dimensions");
                            // State was cleared just above, so this start branch runs unless
                            // endSession sets it again. The else branch sends a navigation event
                            // instead.
                            if (!sessionManager.state.value) {
                                sessionManager.state.value = true;
                                // A fresh registry holding the config and a ContextPlugin, a new
                                // SessionPreferences and a stored context id are all set up before
                                // any listener is notified.
                                sessionManager.registry = new androidx.appcompat.app.e_2(sessionManager.parent);
                                sessionManager.registry.b(sessionManager.config);
                                sessionManager.registry.b(new ContextPlugin(sessionManager.context));
                                sessionManager.preferences = new SessionPreferences(sessionManager.context);
                                Gson gson = JsonUtils.gson;
                                String contextId = AppUtils.getContextId(sessionManager.context);
                                sessionManager.preferences.prefs.edit().putString("context_id", (String)contextId).apply();
                                for (TrackerListener listener : (Iterable<TrackerListener>)sessionManager.listeners) {
                                    m_2 listenerTimer;
                                    Tracker listenerTracker = listener.tracker;
                                    // Each listener's tracker is reset and given the page and
                                    // dimensions before the start request is built. The payload
                                    // carries the dimensions as JSON and the page under both page
                                    // and route.
                                    listenerTracker.config.reset();
                                    listenerTracker.page = (String)page;
                                    listenerTracker.dimensions = map;
                                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                                    linkedHashMap.put("dimensions", JsonUtils.toJson(map));
                                    linkedHashMap.put("page", page);
                                    linkedHashMap.put("route", page);
                                    listenerTracker.resetState();
                                    listenerTracker.send("/infinity/session/start", listenerTracker.requestBuilder.build("/infinity/session/start", linkedHashMap));
                                    if (!(listenerTimer = listenerTracker.timer).d) {
                                        listenerTimer.b();
                                    }
                                    AppUtils.logEvent("/infinity/session/start");
                                }
                            } else {
                                for (TrackerListener listener : (Iterable<TrackerListener>)sessionManager.listeners) {
                                    Tracker listenerTracker = listener.tracker;
                                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                                    linkedHashMap.put("page", page);
                                    linkedHashMap.put("route", page);
                                    listenerTracker.send("/infinity/session/nav", listenerTracker.requestBuilder.build("/infinity/session/nav", linkedHashMap));
                                    AppUtils.logEvent("/infinity/session/nav");
                                    if (listenerTracker.timer == null) continue;
                                    m_2 listenerTimer = listenerTracker.timer;
                                    // Elapsed time is 0 when the listener timer never started. The
                                    // start time is then reset to now, so the next navigation
                                    // measures only its own interval.
                                    long elapsed = ((Timer)listenerTimer.f).startTime != null ? Timer.now() - ((Timer)listenerTimer.f).startTime.longValue() : 0L;
                                    listenerTracker.trackDuration(elapsed);
                                    ((Timer)listenerTimer.f).startTime = Timer.now();
                                }
                            }
                        }
                    }
                } 
            } 
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((Channel)this.delegate).trySend(new ActivityCallbackEvent(new WeakReference<Activity>(activity), 5));
                return;
            } 
            default: {
                Tracker tracker = (Tracker)this.delegate;
                if (tracker.currentActivity == activity) {
                    // When the current activity stops during an active session, the running
                    // duration is reported before timer.c() is called, so the interval is captured
                    // first.
                    boolean active = tracker.getSessionManager() != null && tracker.getSessionManager().state.value;
                    if (active) {
                        m_2 timer = tracker.timer;
                        if (((Timer)timer.f).startTime != null) {
                            tracker.trackDuration(Timer.now() - ((Timer)timer.f).startTime.longValue());
                        }
                        timer.c();
                    }
                }
                // With endOnStop set and the current activity stopping, an active adapter gets its
                // end event before tracker.stop(). The adapter timer is not stopped on this path.
                if (tracker.options.endOnStop && tracker.currentActivity == activity) {
                    BaseAdapter baseAdapter = tracker.adapter;
                    if (baseAdapter != null && baseAdapter.state.active) {
                        BaseAdapter.fireEnd(baseAdapter);
                    }
                    tracker.stop();
                } else {
                    // Otherwise the adapter timer's stopped value is appended to its list, which
                    // later lets onActivityStarted restart that timer.
                    BaseAdapter baseAdapter = tracker.adapter;
                    if (baseAdapter != null) {
                        ((List)baseAdapter.trackers.h).add(Long.valueOf(((Timer)baseAdapter.trackers.g).stop()));
                    }
                }
            } 
        }
    }
}

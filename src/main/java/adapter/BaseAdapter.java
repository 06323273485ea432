/*
 * Shared core of player adapters: it holds the player, a PlaybackState from createState,
 * PlaybackChronos timers and a listener list. Its static fire methods turn player events into flag
 * changes, timer starts and stops, and listener callbacks. Each one checks the state flags first,
 * so repeated or out-of-order events are dropped. Join needs a prior start, and pause or buffer
 * need a prior join. endSession resets the state and every timer except total, which it stops, so
 * the next start begins from zero.
 */
package adapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import log.Logger;

import state.AdState;
import state.PlaybackState;

import tracking.Session;

import util.AdapterUtils;
import util.Chronometer;
import util.JsonUtil;

public abstract class BaseAdapter {
    public Session session;
    public Object player;
    /**
     * Built during construction by the overridable createState, so a subclass such as AdAdapter
     * supplies its own state type.
     */
    public final PlaybackState state;
    public final PlaybackChronos trackers;
    /**
     * Every callback is delivered to these listeners in the order they were added.
     */
    public final ArrayList eventListeners;

    public static void fireBufferStart(BaseAdapter adapter) {
        new HashMap<>();
        PlaybackState playbackState = adapter.state;
        // A stall during a seek is not timed as buffering, and repeated buffer starts keep the
        // first timer running.
        if (playbackState.isJoined && !playbackState.isBuffering && !playbackState.isSeeking) {
            ((Chronometer) adapter.trackers.buffer).start();
            playbackState.isBuffering = true;
            Iterator it = adapter.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onBufferStart();
            }
        }
    }

    public static void fireBufferEnd(BaseAdapter adapter) {
        HashMap hashMap = new HashMap<>();
        PlaybackState playbackState = adapter.state;
        if (playbackState.isJoined && playbackState.isBuffering) {
            playbackState.isBuffering = false;
            ((Chronometer) adapter.trackers.buffer).stop();
            Iterator it = adapter.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onBufferEnd(hashMap);
            }
        }
    }

    /**
     * Reports the error as a generic onEvent with the parameters from
     * AdapterUtils.buildErrorParams, then ends the session, so listeners also get onEnd if
     * playback had started.
     */
    public static void fireEvent(BaseAdapter adapter, String message, String code, String metadata) {
        Session session = adapter.session;
        Gson gson = JsonUtil.gson;
        adapter.dispatchToListeners(AdapterUtils.buildErrorParams(message, code, metadata));
        fireEnd(adapter);
    }

    public static void fireJoin(BaseAdapter adapter) {
        HashMap hashMap = new HashMap<>();
        PlaybackState playbackState = adapter.state;
        // A second join before the session ends is ignored, and stopping the join timer started in
        // startSession measures the time from start to join.
        if (playbackState.isStarted && !playbackState.isJoined) {
            playbackState.isJoined = true;
            ((Chronometer) adapter.trackers.join).stop();
            Iterator it = adapter.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onJoin(hashMap);
            }
        }
    }

    public static void firePause(BaseAdapter adapter) {
        HashMap hashMap = new HashMap<>();
        PlaybackState playbackState = adapter.state;
        if (playbackState.isJoined && !playbackState.isPaused) {
            playbackState.isPaused = true;
            ((Chronometer) adapter.trackers.pause).start();
            Iterator it = adapter.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onPause(hashMap);
            }
        }
    }

    public static void fireResume(BaseAdapter adapter) {
        HashMap hashMap = new HashMap<>();
        PlaybackState playbackState = adapter.state;
        if (playbackState.isJoined && playbackState.isPaused) {
            playbackState.isPaused = false;
            ((Chronometer) adapter.trackers.pause).stop();
            Iterator it = adapter.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onResume(hashMap);
            }
        }
    }

    public static void fireStart(BaseAdapter adapter) {
        adapter.startSession(new HashMap<>());
    }

    public static void fireEnd(BaseAdapter adapter) {
        adapter.endSession(new HashMap<>());
    }

    public final void dispatchToListeners(HashMap hashMap) {
        Iterator it = this.eventListeners.iterator();
        while (it.hasNext()) {
            ((AdapterListener) it.next()).onEvent(hashMap);
        }
    }

    public void startSession(Map map) {
        Session session = this.session;
        // With no session a repeated start is never ignored; with ignoreRepeatedStart set, a start
        // while isStarted is already true is dropped.
        boolean ignoreRepeatedStart = session == null ? false : session.ignoreRepeatedStart;
        PlaybackState playbackState = this.state;
        if (!playbackState.isStarted || !ignoreRepeatedStart) {
            playbackState.isStarted = true;
            boolean isAdAdapter = this instanceof AdAdapter;
            PlaybackChronos c_2Var = this.trackers;
            // An ad that was already initiated has its adInit timer stopped here, and only the
            // other path starts the total timer.
            if (isAdAdapter && ((AdState) ((AdAdapter) this).state).adInitiated) {
                ((Chronometer) c_2Var.join).start();
                ((Chronometer) c_2Var.adInit).stop();
            } else {
                ((Chronometer) c_2Var.join).start();
                ((Chronometer) c_2Var.total).start();
            }
            Iterator it = this.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onStart(map);
            }
        }
    }

    public void endSession(Map map) {
        PlaybackState playbackState = this.state;
        // An initiated ad that never started still ends, so its adInit timer gets reset.
        if (playbackState.isStarted || this instanceof AdAdapter && ((AdState) ((AdAdapter) this).state).adInitiated) {
            // Captured before the state is reset, so ending while paused still adds pauseDuration
            // to the parameters passed to onEnd.
            boolean wasPaused = playbackState.isPaused;
            playbackState.reset();
            PlaybackChronos c_2Var = this.trackers;
            if (wasPaused) {
                map.put("pauseDuration", String.valueOf(((Chronometer) c_2Var.pause).getDeltaTime(false)));
            }
            ((Chronometer) c_2Var.total).stop();
            ((Chronometer) c_2Var.join).reset();
            ((Chronometer) c_2Var.pause).reset();
            ((Chronometer) c_2Var.buffer).reset();
            ((Chronometer) c_2Var.seek).reset();
            ((Chronometer) c_2Var.adInit).reset();
            Iterator it = this.eventListeners.iterator();
            while (it.hasNext()) {
                ((AdapterListener) it.next()).onEnd(map);
            }
        }
    }

    public abstract Double getDuration();

    public final Object getPlayer() {
        return this.player;
    }

    public abstract String getPlayerName();

    public abstract Double getPlayhead();

    public PlaybackState createState() {
        return new PlaybackState();
    }

    public abstract void release();

    /**
     * createState and getPlayerName are called here, before the subclass's field initializers run,
     * so overrides must not depend on subclass fields.
     */
    public BaseAdapter(Object obj) {
        this.player = obj;
        this.state = createState();
        this.trackers = new PlaybackChronos();
        this.eventListeners = new ArrayList<>();
        Logger.info("Adapter " + getPlayerName() + " with lib 6.8.1 is ready.");
    }
}

// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.CastContext (AAR only).
// There is one receiver, the stand-in's own: the cast state is 2 (devices available, not connected)
// until a session starts on it (the route button's chooser), then 4 (connected). The options are
// those of the app's options provider, the Accedo VDK's CastOptionsProvider.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tv.accedo.vdk.chromecast.CastOptionsProvider;

public class CastContext {
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTED = 4;

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    CastContext() {
    }

    public static synchronized Task<CastContext> getSharedInstance(Context context, Executor executor) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return Task.forResult(sharedInstance);
    }

    /** The shared instance once one was asked for, else null. */
    public static synchronized CastContext getSharedInstance() {
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return new CastOptions(CastOptionsProvider.h);
    }

    public int getCastState() {
        return sessionManager.getCurrentCastSession() != null ? CONNECTED : NOT_CONNECTED;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void notifyCastState() {
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(getCastState());
        }
    }
}

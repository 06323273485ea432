// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.Session (AAR only).
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}

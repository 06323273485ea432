// Stand-in for the Google Cast SDK's com.google.android.gms.cast.MediaStatus (AAR only): the
// receiver's player state (1 idle, 2 playing, 3 paused, 4 buffering, 5 loading) and idle reason.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;

    private final int playerState;
    private final int idleReason;

    public MediaStatus(int playerState, int idleReason) {
        this.playerState = playerState;
        this.idleReason = idleReason;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("playerState", playerState);
            json.put("idleReason", idleReason);
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        return json;
    }
}

package app.replay3;

import kotlin.Pair;

public abstract class ReplayConstants {
    /**
     * Built once at class load; every user shares this single instance.
     */
    public static final Pair defaultDispatcher = new Pair(null, yg.v_2.a_2);
}

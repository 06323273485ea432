package app.replay3;

public abstract class ReplayConstants {
    /**
     * Built once at class load; every user shares this single instance.
     */
    public static final xg.k_2 defaultDispatcher = new xg.k_2(null, yg.v_2.a_2);
}

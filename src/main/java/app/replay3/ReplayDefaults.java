package app.replay3;

public abstract class ReplayDefaults {
    /**
     * One static instance shared by every user of this class.
     */
    public static final xg.p_2 defaultInstance = sg.d_2.M2(ReflectionDefaults.INSTANCE);
}

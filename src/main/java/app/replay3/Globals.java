package app.replay3;

/**
 * Every holder is created in the static initializer, so the first access to any field creates them
 * all.
 */
public abstract class Globals
{

    public static final xg.h_2 mainLazy;

    public static final xg.p_2 nodeMapper;

    public static final xg.p_2 viewMapper;

    public static final xg.p_2 touchMapper;

    public static final xg.p_2 inputMapper;

    public static final xg.p_2 windowMapper;

    public static final xg.p_2 layoutMapper;

    public static final xg.p_2 scrollMapper;

    public static final xg.p_2 rendererMapper;

    public static final xg.p_2 loaderMapper;

    public static final xg.p_2 animatorMapper;

    public static final xg.p_2 clipMapper;

    public static final xg.p_2 cacheMapper;

    public static final xg.p_2 metricsMapper;

    public static final xg.p_2 styleMapper;

    public static final xg.p_2 contextMapper;

    public static final xg.p_2 resourceMapper;

    public static final xg.p_2 gestureMapper;

    public static final xg.p_2 eventMapper;

    public static final xg.p_2 timerMapper;

    static {
        mainLazy = sg.d_2.L2(xg.i_2.PUBLICATION, a2_2.a);
        nodeMapper = sg.d_2.M2(b_2.a);
        viewMapper = sg.d_2.M2(s1_2.a);
        touchMapper = sg.d_2.M2(e2_2.a);
        inputMapper = sg.d_2.M2(d1_2.a);
        windowMapper = sg.d_2.M2(p2_2.a);
        layoutMapper = sg.d_2.M2(k2_2.a);
        scrollMapper = sg.d_2.M2(k3_2.a);
        rendererMapper = sg.d_2.M2(w3_2.a);
        loaderMapper = sg.d_2.M2(t2_2.a);
        animatorMapper = sg.d_2.M2(b4_2.a);
        clipMapper = sg.d_2.M2(o3_2.a);
        cacheMapper = sg.d_2.M2(z2_2.a);
        // NodeResolver casts this value to a reflected Field. A null Field makes every compat node
        // rejected.
        metricsMapper = sg.d_2.M2(h3_2.a);
        // NodeResolver casts this value to the Field holding a wrapper's inner node. A null Field
        // stops unwrapping, with a null result.
        styleMapper = sg.d_2.M2(n1_2.a);
        contextMapper = sg.d_2.M2(p0.a);
        resourceMapper = sg.d_2.M2(x0_2.a);
        sg.d_2.M2(h4_2.a);
        gestureMapper = sg.d_2.M2(l4_2.a);
        eventMapper = sg.d_2.M2(q4_2.a);
        timerMapper = sg.d_2.M2(e3_2.a);
    }
}

package app.replay3;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Every holder is created in the static initializer, so the first access to any field creates them
 * all.
 */
public abstract class Globals
{

    public static final Lazy mainLazy;

    public static final Lazy nodeMapper;

    public static final Lazy viewMapper;

    public static final Lazy touchMapper;

    public static final Lazy inputMapper;

    public static final Lazy windowMapper;

    public static final Lazy layoutMapper;

    public static final Lazy scrollMapper;

    public static final Lazy rendererMapper;

    public static final Lazy loaderMapper;

    public static final Lazy animatorMapper;

    public static final Lazy clipMapper;

    public static final Lazy cacheMapper;

    public static final Lazy metricsMapper;

    public static final Lazy styleMapper;

    public static final Lazy contextMapper;

    public static final Lazy resourceMapper;

    public static final Lazy gestureMapper;

    public static final Lazy eventMapper;

    public static final Lazy timerMapper;

    static {
        mainLazy = sg.d_2.L2(LazyThreadSafetyMode.PUBLICATION, a2_2.a);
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

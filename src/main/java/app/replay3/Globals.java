/*
 * Holds process-wide Kotlin Lazy holders whose initializers run on the first getValue call and
 * cache the result; NodeResolver casts the values of metricsMapper and styleMapper to Field and
 * treats a null Field as nothing to read.
 */
package app.replay3;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Every holder is created in the static initializer, so the first access to any field creates them
 * all. The lookups of Compose internals that the tree names are joined here (RootMethodLookup reads
 * nodeMapper's class, NodesFieldLookup and MeasurePolicyFieldLookup touchMapper's, ElementFieldLookup
 * contextMapper's); the others stand in stubs/app/replay3/ReflectiveLookups.kt.
 */
public abstract class Globals
{

    public static final Lazy composeEnabled;

    public static final Lazy nodeMapper;

    public static final Lazy rootMethod;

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
        // PUBLICATION lets threads racing on first access each run the initializer, keeping the
        // first value stored; the other holders use Kotlin's default synchronized mode, where one
        // thread runs the initializer while the others wait.
        composeEnabled = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, a2_2.a);
        nodeMapper = kotlin.LazyKt.lazy(b_2.a);
        rootMethod = kotlin.LazyKt.lazy(RootMethodLookup.INSTANCE);
        touchMapper = kotlin.LazyKt.lazy(e2_2.a);
        inputMapper = kotlin.LazyKt.lazy(MeasurePolicyFieldLookup.INSTANCE);
        windowMapper = kotlin.LazyKt.lazy(p2_2.a);
        layoutMapper = kotlin.LazyKt.lazy(k2_2.a);
        scrollMapper = kotlin.LazyKt.lazy(k3_2.a);
        rendererMapper = kotlin.LazyKt.lazy(NodesFieldLookup.INSTANCE);
        loaderMapper = kotlin.LazyKt.lazy(t2_2.a);
        animatorMapper = kotlin.LazyKt.lazy(b4_2.a);
        clipMapper = kotlin.LazyKt.lazy(o3_2.a);
        cacheMapper = kotlin.LazyKt.lazy(z2_2.a);
        // Read by NodeResolver.unwrapNode as a Field holding the value compared against 4 on
        // compat nodes; getValue and the cast sit inside its try block, so a failing initializer
        // there yields null.
        metricsMapper = kotlin.LazyKt.lazy(h3_2.a);
        // Read by NodeResolver.unwrapNode as a Field on DelegatingNode wrappers that points to the
        // wrapped Modifier.Node.
        styleMapper = kotlin.LazyKt.lazy(n1_2.a);
        contextMapper = kotlin.LazyKt.lazy(p0.a);
        resourceMapper = kotlin.LazyKt.lazy(ElementFieldLookup.INSTANCE);
        kotlin.LazyKt.lazy(h4_2.a);
        gestureMapper = kotlin.LazyKt.lazy(l4_2.a);
        eventMapper = kotlin.LazyKt.lazy(q4_2.a);
        timerMapper = kotlin.LazyKt.lazy(e3_2.a);
    }
}

/*
 * Three values built lazily, two from AppLaunchEvent factories and one from ReplayFactories; each
 * factory runs on first access to its value. Mode NONE takes no lock, so first access is expected
 * from one thread.
 */
package app.replay2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import launch.AppLaunchEvent;

import kotlin.LazyKt;

public final class ReplayDependencies {
    public static final Lazy primaryLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            AppLaunchEvent.PRIMARY_FACTORY
    );

    public static final Lazy secondaryLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            ReplayFactories.SECONDARY_FACTORY
    );

    public static final Lazy tertiaryLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            AppLaunchEvent.TERTIARY_FACTORY
    );
}

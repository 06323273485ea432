/*
 * Two values built lazily from ReplayFactories; mode NONE takes no lock, so first access is
 * expected from one thread.
 */
package app.replay2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public abstract class ReplayConstants {
    public static final Lazy first = LazyKt.lazy(LazyThreadSafetyMode.NONE, ReplayFactories.FIRST_CONSTANT_FACTORY);

    public static final Lazy second =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ReplayFactories.SECOND_CONSTANT_FACTORY);
}

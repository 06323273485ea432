/*
 * Shares one default instance that ReflectionDefaults builds lazily on the first read of
 * defaultInstance.
 */
package app.replay3;

import kotlin.Lazy;

public abstract class ReplayDefaults {
    public static final Lazy defaultInstance = kotlin.LazyKt.lazy(ReflectionDefaults.INSTANCE);
}

package app.events;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * DEFAULT_OVERRIDES is the default of StringResourcesKt.overridesLocal: with no overrides provided,
 * every string comes from the packaged resources.
 */
public final class AppLaunchEvent implements Function0 {
    public static final AppLaunchEvent DEFAULT_OVERRIDES = new AppLaunchEvent();

    @Override
    public final Object invoke() {
        return MapsKt.emptyMap();
    }
}

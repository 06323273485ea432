/*
 * Each array is indexed by an enum constant's ordinal and yields a small case number, 1 or 2.
 * Constants not listed keep the array default 0, which a switch treats as falling to its default
 * branch. For example, if OSN had ordinal 4, entry 4 would hold 1.
 */
package app.home;

import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.EligibilityStatus;

/**
 * Ordinal lookup tables used by switches over ContentProviderType and EligibilityStatus.
 */
public abstract class ProviderSwitchMaps {
    public static final int[] $SwitchMap$app1001$common$domain$model$isp$ContentProviderType;
    public static final int[] $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus;

    static {
        // Sized from values().length at class load, so every current ordinal is a valid index.
        int[] providerTypes = new int[ContentProviderType.values().length];
        try {
            providerTypes[ContentProviderType.OSN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerTypes[ContentProviderType.TOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$isp$ContentProviderType = providerTypes;
        // Built the same way as providerTypes, for the second enum.
        int[] eligibilityStatuses = new int[EligibilityStatus.values().length];
        try {
            eligibilityStatuses[EligibilityStatus.ELIGIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eligibilityStatuses[EligibilityStatus.NOT_ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus = eligibilityStatuses;
    }
}

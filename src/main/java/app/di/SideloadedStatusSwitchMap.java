/*
 * Ordinal-indexed table in which only SIDELOADED maps to 1; every other ApplicationStatus reads 0,
 * so a switch over it has two outcomes.
 */
package app.di;

import app1001.common.domain.model.cms.ApplicationStatus;

public abstract class SideloadedStatusSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus;

    static {
        int[] map = new int[ApplicationStatus.values().length];
        try {
            map[ApplicationStatus.SIDELOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus = map;
    }
}

/*
 * Maps each ApplicationStatus constant, indexed by ordinal, to a fixed case number from 1 to 8. A
 * switch over the status can then branch on these numbers whatever order the enum declares its
 * constants in; for example GEOBLOCKED always reads 4.
 */
package app.di;

import app1001.common.domain.model.cms.ApplicationStatus;

public abstract class ApplicationStatusSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus;

    static {
        int[] map = new int[ApplicationStatus.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError only for its own entry. That slot stays 0 and class
            // initialization still completes.
            map[ApplicationStatus.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.VPN_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.MAINTENANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.GEOBLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.OFFLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.SIDELOADED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.ACTIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus = map;
    }
}

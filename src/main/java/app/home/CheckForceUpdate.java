/*
 * MainEvent carrying one AppInfo. Two events are equal exactly when their AppInfo values are
 * equal, and hashCode and toString delegate to that same value.
 */
package app.home;

import app1001.common.domain.model.device.AppInfo;

import kotlin.jvm.internal.Intrinsics;
public final class CheckForceUpdate implements MainEvent {
    public final AppInfo appInfo;

    /**
     * No null check is made, so a null appInfo is kept until hashCode, which throws
     * NullPointerException, while equals still compares it null-safely through areEqual.
     */
    public CheckForceUpdate(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckForceUpdate)) {
            return false;
        }

        CheckForceUpdate force = (CheckForceUpdate) obj;
        if (!Intrinsics.areEqual(this.appInfo, force.appInfo)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.appInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckForceUpdate(appInfo=" + this.appInfo + ")";
    }

    static {
        int i = AppInfo.$stable;
    }
}

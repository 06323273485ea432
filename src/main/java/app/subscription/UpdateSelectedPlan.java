/*
 * SubscriptionEvent carrying one plan Option. Equality, hash and text form use only that plan, so
 * two events for equal plans are interchangeable.
 */
package app.subscription;

import app1001.common.domain.model.cms.Option;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSelectedPlan implements SubscriptionEvent {
    public final Option plan;

    static {
        // Touching Option.Companion makes Option's class initialize whenever this class does.
        Option.Companion companion = Option.Companion;
    }

    public UpdateSelectedPlan(Option plan) {
        // Rejects null at construction, which lets hashCode call plan.hashCode() without a check.
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.plan = plan;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSelectedPlan)) {
            return false;
        }
        UpdateSelectedPlan updateSelectedPlan = (UpdateSelectedPlan) other;
        return Intrinsics.areEqual(this.plan, updateSelectedPlan.plan);
    }

    public int hashCode() {
        return this.plan.hashCode();
    }

    public String toString() {
        Option option = this.plan;
        return "UpdateSelectedPlan(plan=" + option + ")";
    }
}

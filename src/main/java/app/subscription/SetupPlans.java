/*
 * Subscription event that carries an ISP subscription state, the value sent by
 * IspSubscriptionStateSuspendLambda; equality, hash and text all depend on that state only.
 */
package app.subscription;

import app1001.common.domain.model.subscription.IspSubscriptionState;

import kotlin.jvm.internal.Intrinsics;
public final class SetupPlans implements SubscriptionEvent {
    static {
        int i = IspSubscriptionState.$stable;
    }

    public final IspSubscriptionState ispSubscriptionState;

    public SetupPlans(IspSubscriptionState ispSubscriptionState) {
        // A null state is rejected here, so hashCode can call ispSubscriptionState.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(ispSubscriptionState, "ispSubscriptionState");
        this.ispSubscriptionState = ispSubscriptionState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupPlans)) {
            return false;
        }
        // Equality defers to the state's own equals, so two events with equal states are
        // interchangeable.
        return Intrinsics.areEqual((Object) this.ispSubscriptionState, (Object) ((SetupPlans) obj).ispSubscriptionState);
    }

    @Override
    public final int hashCode() {
        return this.ispSubscriptionState.hashCode();
    }

    @Override
    public final String toString() {
        return "SetupPlans(ispSubscriptionState=" + this.ispSubscriptionState + ")";
    }
}

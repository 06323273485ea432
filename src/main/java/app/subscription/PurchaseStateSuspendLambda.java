/*
 * Coroutine body that checks whether the current subscription view state shows the welcome or
 * success result for its package type. If so, it sends one tracking event built from the state
 * flow.
 */
package app.subscription;

import app.player.ui2.ViewStateCallback;

import app.tracking.EventBus;
import app.tracking.TrackerGroup;

import app1001.common.domain.model.subscription.PackageType;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;

public final class PurchaseStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateFlow viewState;

    /**
     * Only the flow is captured; its value is read when the body runs, not at construction.
     */
    public PurchaseStateSuspendLambda(StateFlow state, Continuation continuation) {
        super(2, continuation);
        this.viewState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseStateSuspendLambda(this.viewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseStateSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        StateFlow state = this.viewState;
        // A null status means there is no payment result yet, so nothing is tracked.
        PaymentResult paymentResult = ((SubscriptionViewState) state.getValue()).subscriptionStatus;
        boolean z = false;
        if (paymentResult != null) {
            PackageType packageType = ((SubscriptionViewState) state.getValue()).packageType;
            // A null package type throws here before any type check.
            Intrinsics.checkNotNullParameter(packageType, "subscriptionType");
            // The status must be the welcome result that matches the purchased package type.
            if (packageType.isEntertainment() ? paymentResult instanceof EntertainmentWelcome : packageType.isUltimate() ? paymentResult instanceof UltimatePremiumWelcome : paymentResult instanceof PaymentSuccess) {
                z = true;
            }
        }
        if (z) {
            // The trackers returned by EventBus are cast to TrackerGroup; the event wraps the flow
            // itself rather than a single state value.
            EventBus eventBus = EventBus.Companion.getTrackers();
            ((TrackerGroup) eventBus).trackEvent(new ViewStateCallback(state, 4));
        }
        return Unit.INSTANCE;
    }
}

package app.subscription;

import app1001.common.domain.model.subscription.IspSubscriptionState;

import continuations.SuspendingBlock;

import core.UnitValue;

import coroutines.ResumeHandle;

import kh.EventFunction1;
import kotlin.jvm.functions.Function2;
import reflect.FunctionHandle;

import results.ResultUtils;

/**
 * Suspend block that sends a SetupPlans event carrying the captured ISP state each time it runs.
 */
public final class IspSubscriptionStateSuspendLambda extends SuspendingBlock implements Function2 {
    public final IspSubscriptionState ispSubscriptionState;
    public final FunctionHandle onStateChanged;

    public IspSubscriptionStateSuspendLambda(FunctionHandle onStateChanged, IspSubscriptionState ispSubscriptionState, ResumeHandle continuation) {
        super(2, continuation);
        this.onStateChanged = onStateChanged;
        this.ispSubscriptionState = ispSubscriptionState;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new IspSubscriptionStateSuspendLambda(this.onStateChanged, this.ispSubscriptionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IspSubscriptionStateSuspendLambda) create(obj, (ResumeHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any event is sent. onStateChanged must be an
        // EventFunction1 or the cast throws ClassCastException.
        ResultUtils.throwOnFailure(obj);
        ((EventFunction1) this.onStateChanged).invoke(new SetupPlans(this.ispSubscriptionState));
        return UnitValue.INSTANCE;
    }
}

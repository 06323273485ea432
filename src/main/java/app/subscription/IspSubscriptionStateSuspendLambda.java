/*
 * Coroutine body that wraps a given ISP subscription state in a SetupPlans event and hands it to a
 * stored function reference, which is invoked as a one-argument function.
 */
package app.subscription;

import app1001.common.domain.model.subscription.IspSubscriptionState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.ResultKt;
public final class IspSubscriptionStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IspSubscriptionState ispSubscriptionState;
    public final KFunction onStateChanged;

    /**
     * Both values are captured at construction and reused unchanged by every copy that create
     * makes.
     */
    public IspSubscriptionStateSuspendLambda(KFunction onStateChanged, IspSubscriptionState ispSubscriptionState, Continuation continuation) {
        super(2, continuation);
        this.onStateChanged = onStateChanged;
        this.ispSubscriptionState = ispSubscriptionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IspSubscriptionStateSuspendLambda(this.onStateChanged, this.ispSubscriptionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Running the lambda builds a new copy bound to the given continuation and starts it at
        // once with Unit as the resume value.
        return ((IspSubscriptionStateSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any event is sent. onStateChanged must be an
        // Function1 or the cast throws ClassCastException.
        kotlin.ResultKt.throwOnFailure(obj);
        ((Function1) this.onStateChanged).invoke(new SetupPlans(this.ispSubscriptionState));
        return Unit.INSTANCE;
    }
}

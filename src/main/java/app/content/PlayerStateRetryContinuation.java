package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume frame for SubscriptionDataSource.fetch. It returns COROUTINE_SUSPENDED unchanged and
 * wraps any finished result in xg.n_2.
 */
public final class PlayerStateRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionDataSource owner;

    public PlayerStateRetryContinuation(SubscriptionDataSource subscriptionDataSource, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.owner.fetch(this);
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : new kotlin.Result(objFetch);
    }
}

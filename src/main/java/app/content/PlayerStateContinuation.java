/*
 * Lets BillingDataSource.fetch continue after a suspension. invokeSuspend saves the resumed value,
 * marks label with its sign bit and calls fetch again with this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for BillingDataSource.fetch. COROUTINE_SUSPENDED passes through; any other result
 * is wrapped in a boxed kotlin.Result.
 */
public final class PlayerStateContinuation extends ContinuationImpl {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public PlayerStateContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.owner.fetch(this);
        // The check compares against the suspended marker by identity, so a second suspension of
        // fetch goes back to the caller untouched.
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : Results.box(objFetch);
    }
}

/*
 * Resumes SubscriptionDataSource.fetch after a suspension. This is the frame fetch receives when
 * it is re-entered, and it carries the resumed value in result.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for SubscriptionDataSource.fetch. It returns COROUTINE_SUSPENDED unchanged and
 * wraps any finished result in a boxed kotlin.Result.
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
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, which flags a resume, and leaves the
        // state number in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.owner.fetch(this);
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : Results.box(objFetch);
    }
}

/*
 * Resumes SubscriptionDataSource.load after a suspension by storing the resumed value in result
 * and calling load again with this same frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for SubscriptionDataSource.load. The suspended marker returns unchanged; any other
 * result is wrapped in a boxed kotlin.Result.
 */
public final class LoadWithArgsContinuation extends ContinuationImpl {
    public final SubscriptionDataSource owner;
        public Object result;
        public int label;

    public LoadWithArgsContinuation(SubscriptionDataSource subscriptionDataSource, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both other arguments to load are null here. The frame, with label's sign bit set just
        // above, is the only input that marks the call as a resume.
        Object objLoad = this.owner.load(null, null, this);
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : Results.box(objLoad);
    }
}

/*
 * Resumes BillingDataSource.sync after a suspension by saving the resumed value in result and
 * calling sync again with this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for BillingDataSource.sync. COROUTINE_SUSPENDED passes through; anything else is
 * wrapped in a boxed kotlin.Result.
 */
public final class SyncContinuation extends ContinuationImpl {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public SyncContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // sync gets null for both of its other arguments on this path. The frame, whose label has
        // the sign bit set just above, is what marks the call as a resume.
        Object objSync = this.owner.sync(null, null, this);
        return objSync == CoroutineSingletons.COROUTINE_SUSPENDED ? objSync : Results.box(objSync);
    }
}

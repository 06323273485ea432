package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for BillingDataSource.reload. It returns COROUTINE_SUSPENDED as is and otherwise
 * wraps the result in a boxed kotlin.Result.
 */
public final class ReloadOneContinuation extends ContinuationImpl {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public ReloadOneContinuation(BillingDataSource billingDataSource, Continuation continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objReload = this.owner.reload(null, this);
        return objReload == CoroutineSingletons.COROUTINE_SUSPENDED ? objReload : Results.box(objReload);
    }
}

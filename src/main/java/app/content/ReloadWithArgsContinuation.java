package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for GetPaymentOptionsState.reloadWith. It returns the suspended marker unchanged
 * and otherwise wraps the completed value in a boxed kotlin.Result.
 */
public final class ReloadWithArgsContinuation extends ContinuationImpl {
    public final GetPaymentOptionsState owner;
        public Object result;
        public int label;

    public ReloadWithArgsContinuation(GetPaymentOptionsState getPaymentOptionsState, Continuation continuation) {
        super(continuation);
        this.owner = getPaymentOptionsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objReloadWith = this.owner.reloadWith(null, null, this);
        return objReloadWith == CoroutineSingletons.COROUTINE_SUSPENDED ? objReloadWith : Results.box(objReloadWith);
    }
}

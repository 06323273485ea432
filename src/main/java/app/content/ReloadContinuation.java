/*
 * Resumes GetPaymentOptionsState.reload after a suspension. The resumed value is saved in result,
 * and reload is re-entered with null and this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for GetPaymentOptionsState.reload. COROUTINE_SUSPENDED goes back unchanged; any
 * completed value is wrapped in a boxed kotlin.Result.
 */
public final class ReloadContinuation extends ContinuationImpl {
    public final GetPaymentOptionsState owner;
        public Object result;
        public int label;

    public ReloadContinuation(GetPaymentOptionsState getPaymentOptionsState, Continuation continuation) {
        super(continuation);
        this.owner = getPaymentOptionsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objReload = this.owner.reload(null, this);
        // Only the suspended marker is matched, by identity. Every other value, null included, is
        // passed to Results.box before it is returned.
        return objReload == CoroutineSingletons.COROUTINE_SUSPENDED ? objReload : Results.box(objReload);
    }
}

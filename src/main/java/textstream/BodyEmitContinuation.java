/*
 * Continuation frame for the suspending emit of the wrapped FlowCollector. It keeps the resumed
 * result and a state label so that emit can pick up where it suspended.
 */
package textstream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BodyEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public final FlowCollector this$0;

    public BodyEmitContinuation(FlowCollector bodyCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = bodyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null value is a placeholder, because emit reads its state from this frame.
        return this.this$0.emit(null, this);
    }
}

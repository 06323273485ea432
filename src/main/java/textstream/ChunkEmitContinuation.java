/*
 * Continuation frame for the suspending emit of the wrapped FlowCollector. It stores the resumed
 * result and a state label so emit can continue from its saved point on resume.
 */
package textstream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChunkEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public final FlowCollector this$0;

    public ChunkEmitContinuation(FlowCollector chunkCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = chunkCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing null is fine, because the saved state in this frame drives emit.
        return this.this$0.emit(null, this);
    }
}

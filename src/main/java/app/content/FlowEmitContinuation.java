/*
 * Resumes a FlowCollector's emit. The resumed value is stored, label's sign bit is set, and emit
 * is called again on the same collector with this frame.
 */
package app.content;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for FlowCollector.emit. The result of emit is returned directly, without wrapping.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
        public Object result;
        public int label;

    public FlowEmitContinuation(FlowCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On this path the only inputs emit receives are null for the value and this frame.
        return this.collector.emit(null, this);
    }
}

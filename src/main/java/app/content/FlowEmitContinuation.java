package app.content;

import app.lambdas.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for StateCollector.emit. The result of emit is returned directly, without wrapping.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
    public final StateCollector collector;
        public Object result;
        public int label;

    public FlowEmitContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

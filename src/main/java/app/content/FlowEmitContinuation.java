package app.content;

import app.lambdas.StateCollector;

/**
 * Resume frame for StateCollector.emit. The result of emit is returned directly, without wrapping.
 */
public final class FlowEmitContinuation extends dh.c_2 {
    public final StateCollector collector;
        public Object result;
        public int label;

    public FlowEmitContinuation(StateCollector stateCollector, bh.d_2 continuation) {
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

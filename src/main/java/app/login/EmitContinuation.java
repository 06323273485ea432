package app.login;

import state.StateCollector;

/**
 * The value delivered on resumption is stored in result before the collector's emit is re-entered
 * with this continuation, so emit can read it from here.
 */
public final class EmitContinuation extends dh.c_2 {
    public final StateCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(StateCollector collector, bh.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call to emit as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

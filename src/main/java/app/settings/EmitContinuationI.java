package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationI extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationI(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Resumption marker: label's sign bit is set before control returns to emit here.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationJ extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationJ(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // label's sign bit marks this as a resumed emit, so saved state is picked up.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationE1 extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationE1(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as a resumption by setting label's sign bit before emit runs.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationF0 extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationF0(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells emit to resume rather than begin a new call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

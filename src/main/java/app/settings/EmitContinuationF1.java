package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationF1 extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationF1(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // label's sign bit flags a resumed call, so emit continues from the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

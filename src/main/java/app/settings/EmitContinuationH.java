package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationH extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationH(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // emit sees label's sign bit set and resumes from its saved state on this call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

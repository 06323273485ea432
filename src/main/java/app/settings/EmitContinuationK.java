package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationK extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationK(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting label's sign bit makes emit continue from saved state rather than restart.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

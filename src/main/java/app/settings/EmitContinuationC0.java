package app.settings;

import app.lambdas.StateCollector;

public final class EmitContinuationC0 extends dh.c_2 {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationC0(StateCollector stateCollector, bh.d_2 completion) {
        super(completion);
        this.flow = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // label's sign bit distinguishes a resumed emit call from a new invocation here.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

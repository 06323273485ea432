package app.settings;

import app.lambdas.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF1 extends ContinuationImpl {
    public final StateCollector flow;
    public int label;
    public Object result;

    public EmitContinuationF1(StateCollector stateCollector, Continuation completion) {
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

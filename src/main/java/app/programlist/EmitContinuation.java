package app.programlist;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Saved state of a suspended FlowCollector.emit call. Resuming passes this object back into
 * emit.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final FlowCollector outer;

    public EmitContinuation(FlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.outer = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit of label so emit treats this as resuming this frame rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}

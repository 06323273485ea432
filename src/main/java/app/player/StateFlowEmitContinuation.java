/*
 * Holds a suspended emit of any FlowCollector so it can be resumed; resuming calls that
 * collector's emit again.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    public final FlowCollector flow;
    public Object result;
    public int state;

    public StateFlowEmitContinuation(FlowCollector mediaStateCollector, Continuation continuation) {
        super(continuation);
        this.flow = mediaStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state as the resume marker, then re-enters emit with a null value
        // and this same continuation.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

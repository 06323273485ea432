package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for a suspended FlowCollector emit. Resuming re-enters emit with a null value
 * and this object.
 */
public final class ProgressEmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int state;

    public ProgressEmitContinuation(FlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

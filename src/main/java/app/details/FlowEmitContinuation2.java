package app.details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
/**
 * Second resume point for FlowCollector.emit. It behaves like FlowEmitContinuation, with
 * its own label and result.
 */
public final class FlowEmitContinuation2 extends ContinuationImpl {
    public int resultLabel;
    public Object result;
    public final FlowCollector owner;

    public FlowEmitContinuation2(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // The sign bit flags that emit is being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

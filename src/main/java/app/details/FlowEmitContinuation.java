package app.details;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
/**
 * Resume point for FlowCollector.emit. Result receives the resumed value before emit is
 * re-entered with this object.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
    public int resultLabel;
    public Object result;
    public final FlowCollector owner;

    public FlowEmitContinuation(FlowCollector owner, Continuation completion) {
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

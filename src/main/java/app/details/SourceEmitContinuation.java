package app.details;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Resume point for FlowCollector.emit. It keeps the resume value in result and re-enters emit
 * with itself.
 */
public final class SourceEmitContinuation extends ContinuationImpl {
    public int resultLabel;
    public Object result;
    public final FlowCollector source;

    public SourceEmitContinuation(FlowCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // The sign bit flags that emit is being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}

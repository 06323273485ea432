package app.details;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Second resume point for FlowCollector.emit. It stores the resume value, then calls emit
 * again with itself.
 */
public final class SourceEmitContinuation2 extends ContinuationImpl {
    public int resultLabel;
    public Object result;
    public final FlowCollector source;

    public SourceEmitContinuation2(FlowCollector source, Continuation completion) {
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

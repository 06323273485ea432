package app.details;

import details.PageFlowCollector;
import continuation.Completion;
import coroutine.ResumableStep;

/**
 * Second resume point for PageFlowCollector.emit. It stores the resume value, then calls emit
 * again with itself.
 */
public final class SourceEmitContinuation2 extends ResumableStep {
    public int resultLabel;
    public Object result;
    public final PageFlowCollector source;

    public SourceEmitContinuation2(PageFlowCollector source, Completion completion) {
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

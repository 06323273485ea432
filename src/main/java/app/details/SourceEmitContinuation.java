package app.details;

import details.PageFlowCollector;
import continuation.Completion;
import coroutine.ResumableStep;

/**
 * Resume point for PageFlowCollector.emit. It keeps the resume value in result and re-enters emit
 * with itself.
 */
public final class SourceEmitContinuation extends ResumableStep {
    public int resultLabel;
    public Object result;
    public final PageFlowCollector source;

    public SourceEmitContinuation(PageFlowCollector source, Completion completion) {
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

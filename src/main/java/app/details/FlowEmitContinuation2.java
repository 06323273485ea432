package app.details;

import continuation.Completion;
import coroutine.ResumableStep;

/**
 * Second resume point for ContentTabsCollector.emit. It behaves like FlowEmitContinuation, with
 * its own label and result.
 */
public final class FlowEmitContinuation2 extends ResumableStep {
    public int resultLabel;
    public Object result;
    public final ContentTabsCollector owner;

    public FlowEmitContinuation2(ContentTabsCollector owner, Completion completion) {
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

package app.details;

import continuation.Completion;
import coroutine.ResumableStep;

/**
 * Resume point for ContentTabsCollector.emit. Result receives the resumed value before emit is
 * re-entered with this object.
 */
public final class FlowEmitContinuation extends ResumableStep {
    public int resultLabel;
    public Object result;
    public final ContentTabsCollector owner;

    public FlowEmitContinuation(ContentTabsCollector owner, Completion completion) {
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

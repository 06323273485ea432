package app.player;

import continuations.ContinuationImpl;
import coroutine.Continuation;
import details.PageFlowCollector;

/**
 * Continuation for a suspended PageFlowCollector emit. Resuming re-enters emit with a null value
 * and this object.
 */
public final class PlaybackEmitContinuation extends ContinuationImpl {
    public final PageFlowCollector collector;
    public Object result;
    public int state;

    public PlaybackEmitContinuation(PageFlowCollector pageFlowCollector, Continuation continuation) {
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

package app.browse;

import continuations.ContinuationImpl;

import coroutine.Continuation;

import operators.StateCollector;

public final class ContainerEmitContinuation extends ContinuationImpl {
    public final StateCollector collector;

    public Object result;
    public int label;

    public ContainerEmitContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    /**
     * Stores the resumed result and sets the sign bit of label before re-entering emit with this
     * continuation as its state.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}

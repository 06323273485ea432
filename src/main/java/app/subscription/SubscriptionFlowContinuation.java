package app.subscription;

import collectors.CollectorTransform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Resumption frame for collector.emit, where label and result carry state across suspensions.
 */
public final class SubscriptionFlowContinuation extends ContinuationImpl {
    public final CollectorTransform collector;
    public int label;
    public Object result;

    public SubscriptionFlowContinuation(CollectorTransform collectorTransform, Continuation continuation) {
        super(continuation);
        this.collector = collectorTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, so emit can tell a resumed call
        // from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

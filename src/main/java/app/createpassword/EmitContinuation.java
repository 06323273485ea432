/*
 * Suspension frame for CollectorTransform.emit: it keeps the caller's continuation, and when
 * resumed it stores the result and calls emit again with itself.
 */
package app.createpassword;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import collecting.CollectorTransform;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorTransform collector;

    public EmitContinuation(CollectorTransform collectorTransform, Continuation continuation) {
        super(continuation);
        this.collector = collectorTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

package app.resetpassword;

import app.collect.CollectorTransform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation extends ContinuationImpl {

    public final CollectorTransform collector;
    public Object result;
    public int label;

    public CollectContinuation(CollectorTransform collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls emit again with a null value and this
        // continuation. result keeps the value it was resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Resumption object for a suspending FlowCollector.emit call: when resumed it stores the incoming
 * result, sets the sign bit of label and calls emit again on the same collector with a null value,
 * passing itself as the continuation.
 */
package app.resetpassword;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {

    public final FlowCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

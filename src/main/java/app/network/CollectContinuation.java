/*
 * Resumption frame for a FlowCollector's suspended emit. On resume it saves the result and calls
 * emit again with a null value and itself as the continuation.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public int label;
    /**
     * Stores the resumed value for emit to pick up.
     */
    public Object result;

    public CollectContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call to emit as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Holds the suspension state for a collector's emit. invokeSuspend stores the resumed value, sets
 * the sign bit of label, and calls emit again with itself as the continuation and null as the
 * value.
 */
package app.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class ContainerEmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;

    public Object result;
    public int label;

    public ContainerEmitContinuation(FlowCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}

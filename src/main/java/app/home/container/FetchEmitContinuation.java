/*
 * A suspend frame for emitting on a FlowCollector: on resume it stores the result, sets the top
 * bit of label and calls collector.emit again with a null value, passing itself as the
 * continuation.
 */
package app.home.container;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final FlowCollector collector;

    public FetchEmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }


    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // Setting bit 31 of label marks the frame as resumed, so the emit it re-enters can tell a
        // resume apart from a first call.
        label |= Integer.MIN_VALUE;//mask

        return this.collector.emit(null, this);
    }
}

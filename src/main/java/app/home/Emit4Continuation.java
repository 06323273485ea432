package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;

/**
 * Carries a previous SafeModeFlowCollector, a FlowCollector and an Pair slot, and only owner is
 * set at construction. Resuming calls owner.emit with a null value.
 */
public final class Emit4Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SafeModeFlowCollector previousCollector;
    public FlowCollector collector;
    public Pair value;
    public final SafeModeFlowCollector owner;
    public Emit4Continuation(SafeModeFlowCollector owner, Continuation argument) {
        super(argument);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ((FlowCollector) owner).emit(null, this);
    }
}

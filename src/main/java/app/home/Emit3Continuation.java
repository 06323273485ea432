/*
 * Suspension frame for ActionCollector.emit with two extra slots, previousCollector and collector,
 * for state that must outlive a suspension. invokeSuspend records the result and re-enters
 * owner.emit with a null value.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The constructor sets only owner; previousCollector and collector stay null until assigned
 * elsewhere.
 */
public final class Emit3Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ActionCollector previousCollector;
    public FlowCollector collector;
    public final ActionCollector owner;
    public Emit3Continuation(ActionCollector owner, Continuation argument) {
        super(argument);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

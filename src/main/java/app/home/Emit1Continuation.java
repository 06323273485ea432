/*
 * Suspension frame for a FlowCollector's emit: invokeSuspend stores the resumed result, marks
 * label, and calls owner.emit again with a null value, so the resumed emit works from this frame's
 * saved state rather than its argument.
 */
package app.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class Emit1Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector owner;
    public Emit1Continuation(FlowCollector owner, Continuation argument) {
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

/*
 * Resumes CarouselFilterCollector.emit after a suspension. It stores the resumed value, marks
 * label's sign bit and re-enters emit with this frame, returning emit's result unwrapped.
 */
package app.content;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * This class writes only result and label; pending, items and owner are left for emit to set.
     */
    public FlowCollector pending;
    public List items;
    public final CarouselFilterCollector owner2;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.emit(null, this);
    }
    public Object result;
    public CarouselFilterCollector owner;
    public int label;
    public EmitContinuation(CarouselFilterCollector carouselFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner2 = carouselFilterCollector;
    }
}

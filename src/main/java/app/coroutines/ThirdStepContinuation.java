/*
 * Keeps the state of CoroutineWorker.runThirdStep while it is suspended. invokeSuspend stores the
 * value it resumes with in result and calls runThirdStep again with this same frame, whose label
 * tells that method where to continue.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ThirdStepContinuation extends ContinuationImpl {
    public final CoroutineWorker outer;
    public CoroutineWorker owner;
    public Object result;
    public int label;

    public ThirdStepContinuation(CoroutineWorker worker, Continuation continuation) {
        super(continuation);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.outer.runThirdStep(this);
    }
}

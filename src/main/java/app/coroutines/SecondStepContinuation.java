/*
 * Keeps the state of CoroutineWorker.runSecondStep while it is suspended, with the pending
 * AnalyticsRequest in request. invokeSuspend stores the resumed value in result and calls
 * runSecondStep again with this frame, passing null as the first argument.
 */
package app.coroutines;

import analytics.AnalyticsRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SecondStepContinuation extends ContinuationImpl {
    public final CoroutineWorker outer;
    public CoroutineWorker owner;
    public AnalyticsRequest request;
    public Object result;
    public int label;

    public SecondStepContinuation(CoroutineWorker worker, Continuation continuation) {
        super(continuation);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.outer.runSecondStep(null, this);
    }
}

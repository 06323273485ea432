package app.coroutines;

import analytics.AnalyticsRequest;

import bh.d_2;

import dh.c_2;

/**
 * Keeps the state of runSecondStep across a suspension, including the pending request. When
 * resumed, the step is re-entered with a null first argument.
 */
public final class SecondStepContinuation extends c_2 {
    public final CoroutineWorker outer;
    public CoroutineWorker owner;
    public AnalyticsRequest request;
    public Object result;
    public int label;

    public SecondStepContinuation(CoroutineWorker worker, d_2 continuation) {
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

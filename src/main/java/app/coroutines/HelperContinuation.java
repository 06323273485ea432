/*
 * Keeps the state of HelperWorker.run while it is suspended, including a Configuration2 in loader.
 * invokeSuspend stores the resumed value in result and calls run again with this same frame, whose
 * label marks where to continue.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import config.Configuration2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class HelperContinuation extends ContinuationImpl {
    public final HelperWorker outer;
    public HelperWorker owner;
    public Configuration2 loader;
    public Object result;
    public int label;

    public HelperContinuation(HelperWorker worker, Continuation continuation) {
        super(continuation);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(this);
    }
}

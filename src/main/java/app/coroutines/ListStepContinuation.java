/*
 * Keeps the state of CoroutineWorker.runListStep while it is suspended. key, list, the two
 * iterators, the current ListEntry and index hold a loop's position across suspensions.
 * invokeSuspend stores the resumed value in result and calls runListStep again with this frame, so
 * iteration picks up where it stopped.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

import lists.ListEntry;

public final class ListStepContinuation extends ContinuationImpl {
    public final CoroutineWorker outer;
    public CoroutineWorker owner;
    public String key;
    public List list;
    public Iterator entries;
    public Iterator iterator;
    public ListEntry entry;
    public Object result;
    public int label;
    public int index;

    public ListStepContinuation(CoroutineWorker worker, Continuation continuation) {
        super(continuation);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.outer.runListStep(this);
    }
}

/*
 * Continuation object that saves applySafeMode's progress across a suspension. labelBits, flag,
 * store and result hold that state, and invokeSuspend re-enters applySafeMode with this same
 * object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#applySafeMode}.
 */
public final class ContinuationForStateB extends ContinuationImpl {
    public int labelBits;

    public boolean flag;

    public HomeViewModel store;

    public final HomeViewModel owner;

    public Object result;

    public ContinuationForStateB(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption for the re-entered method.
        labelBits |= 0x80000000;
        return owner.applySafeMode(false, this);
    }
}

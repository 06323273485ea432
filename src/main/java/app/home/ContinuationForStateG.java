/*
 * Keeps refreshSafeMode's state, including a boolean flag and the view model in store, across a
 * suspension. invokeSuspend saves the result, sets the sign bit of labelBits and re-enters
 * refreshSafeMode with this object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#refreshSafeMode}.
 */
public final class ContinuationForStateG extends ContinuationImpl {
    public int labelBits;

    public boolean flag;

    public HomeViewModel store;

    public final HomeViewModel owner;

    public Object result;

    public ContinuationForStateG(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.refreshSafeMode(false, this);
    }
}

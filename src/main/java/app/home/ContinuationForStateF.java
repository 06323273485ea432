/*
 * Saves updateOnboardingState's state across suspensions. Unlike its siblings, invokeSuspend sets
 * the sign bit on labelBits2 and leaves labelBits alone before calling updateOnboardingState again
 * with this continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#updateOnboardingState}.
 */
public final class ContinuationForStateF extends ContinuationImpl {
    public int labelBits;

    public boolean flag;

    public int labelBits2;

    public final HomeViewModel owner;

    public HomeViewModel store;

    public Object result;

    public ContinuationForStateF(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value delivered on resume is stored before re-entry.
        this.result = result;
        labelBits2 |= 0x80000000;
        return owner.updateOnboardingState(this);
    }
}

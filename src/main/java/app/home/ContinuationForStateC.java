/*
 * Keeps claimIsp's state across a suspension in labelBits, store and result. When resumed,
 * invokeSuspend records the delivered value and calls claimIsp again with this object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#claimIsp}.
 */
public final class ContinuationForStateC extends ContinuationImpl {
    public int labelBits;

    public HomeViewModel store;

    public final HomeViewModel owner;

    public Object result;

    public ContinuationForStateC(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit 0x80000000 flags this continuation as resumed.
        labelBits |= 0x80000000;
        return owner.claimIsp(null, null, this);
    }
}

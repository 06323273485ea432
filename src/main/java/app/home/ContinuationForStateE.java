/*
 * Carries loadIspUser's state across suspensions: a name, the owning view model in store and an
 * ISPResponse. invokeSuspend writes the incoming value to result2, not to result, then re-enters
 * loadIspUser with this object.
 */
package app.home;

import app1001.common.domain.model.isp.ISPResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#loadIspUser}.
 */
public final class ContinuationForStateE extends ContinuationImpl {
    public int labelBits;

    public Object result;

    public Object result2;

    public final HomeViewModel owner;

    public String name;

    public HomeViewModel store;

    public ISPResponse response;

    public ContinuationForStateE(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result2 = result2;
        // The sign bit marks the continuation as resumed.
        labelBits |= 0x80000000;
        return owner.loadIspUser(null, null, this);
    }
}

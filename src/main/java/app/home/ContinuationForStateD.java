/*
 * Holds handleAutoLogin's state between suspensions, including an ISPResponse in response and an
 * untyped store. On resume, invokeSuspend saves the result and re-enters handleAutoLogin with this
 * continuation.
 */
package app.home;

import app1001.common.domain.model.isp.ISPResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspend state of {@link HomeViewModel#handleAutoLogin}.
 */
public final class ContinuationForStateD extends ContinuationImpl {
    public int labelBits;

    public Object store;

    public final HomeViewModel owner;

    public Object result;

    public ISPResponse response;

    public ContinuationForStateD(HomeViewModel owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method that it is resuming.
        labelBits |= 0x80000000;
        return owner.handleAutoLogin(null, this);
    }
}

/*
 * Holds the saved locals and progress of a suspended refreshAuthTokens call so that the call can
 * resume where it stopped.
 */
package app.auth;

import app.support.SharedHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Continuation state for {@link SharedHelpers#refreshAuthTokens}.
 */
public final class SuspendFunctionState extends ContinuationImpl {

    public Object spillFirst;

    public String spillSecond;

    public Object spillThird;

    public Object spillFourth;

    public String spillFifth;

    public String spillSixth;

    public Object resultValue;

    public int labelBits;

    public final SharedHelpers service;

    public SuspendFunctionState(SharedHelpers helpers, Continuation continuation) {
        super(continuation);
        this.service = helpers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Before re-entry, the result is stored and the sign bit of labelBits is set. The other
        // arguments are passed as null because the saved values live in this object's spill
        // fields.
        this.labelBits |= Integer.MIN_VALUE;
        return SharedHelpers.refreshAuthTokens(this.service, null, null, null, null, this);
    }
}

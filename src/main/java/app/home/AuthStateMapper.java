/*
 * Two-argument suspend lambda that returns the AuthState it is given. create copies the argument
 * into authState on a fresh instance, invoke casts the arguments and runs that instance, and
 * invokeSuspend returns the stored value.
 */
package app.home;

import app1001.common.domain.model.AuthState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
public final class AuthStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object authState;

    /**
     * Arity 2 matches Function2: the AuthState argument plus the continuation.
     */
    public AuthStateMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthStateMapper maper = new AuthStateMapper(continuation);
        maper.authState = obj;
        return maper;
    }

    @Override
    public final Object invoke(Object authState, Object cont) {
        // An argument that is not an AuthState fails here with ClassCastException before
        // invokeSuspend runs.
        return ((AuthStateMapper) create((AuthState) authState, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result carries a failure, it is rethrown here instead of the state being
        // returned.
        ResultKt.throwOnFailure(result);
        return (AuthState) this.authState;
    }
}

/*
 * Wraps an identity step as a Kotlin suspend lambda of two arguments. Each call makes a fresh
 * instance that holds the first argument, and when resumed it hands that same AuthState back
 * unchanged.
 */
package app.player;

import app1001.common.domain.model.AuthState;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
public final class AuthStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object authState;

    public AuthStateCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthStateCollector authStateCollector = new AuthStateCollector(continuation);
        authStateCollector.authState = obj;
        return authStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds its own instance through create, so separate calls never share the
        // stored value. The cast throws ClassCastException if the first argument is not an
        // AuthState.
        return ((AuthStateCollector) create((AuthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. Otherwise the lambda never suspends and
        // just returns the stored state.
        kotlin.ResultKt.throwOnFailure(obj);
        return (AuthState) this.authState;
    }
}

/*
 * Coroutine body that, when run, reads a Compose MutableState and, if it holds true, passes
 * OnSplashScreenCompleted to the onEvent callback. create copies the two captured values into a
 * new instance bound to a new continuation. invoke builds such a copy and runs its body at once.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.home.OnSplashScreenCompleted;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class ContentOwner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onEvent;
    public final MutableState state;

    public ContentOwner(Function1 onEvent, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContentOwner(onEvent, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContentOwner owner = (ContentOwner) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body always returns Unit without suspending, so invoke returns Unit directly.
        owner.invokeSuspend(unit);
        return unit;
    }

    // Reports the completed splash screen once the state reads true.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed result before the state is read.
        ResultKt.throwOnFailure(result);
        // The cast and unboxing need a non-null Boolean: null throws NullPointerException, and any
        // other type throws ClassCastException.
        if ((Boolean) state.getValue()) {
            onEvent.invoke(OnSplashScreenCompleted.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

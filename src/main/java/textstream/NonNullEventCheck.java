/*
 * Each invoke creates a fresh instance holding the argument through create and evaluates it
 * immediately, without suspending. The result is a Boolean.
 */
package textstream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.ktor.http.content.OutgoingContent;

import kotlin.ResultKt;

/**
 * Suspend predicate that is true for any non-null OutgoingContent.
 */
public final class NonNullEventCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NonNullEventCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonNullEventCheck check = new NonNullEventCheck(continuation);
        // The value is stored on the new instance, so instances hold no shared state.
        check.value = obj;
        return check;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to OutgoingContent, so any other type fails with ClassCastException.
        return ((NonNullEventCheck) create((OutgoingContent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the check.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(((OutgoingContent) this.value) != null);
    }
}

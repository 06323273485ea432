/*
 * Sets a Compose visibility flag from the connectivity state and logs it, as a coroutine body. The
 * body stores the negation of isOffline in visibleState, then logs the value read back from that
 * state. invoke builds a copy through create and runs invokeSuspend at once with Unit; nothing in
 * the body suspends.
 */
package app.connectivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
public final class ConnectivityVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isOffline;
    /**
     * Shared with the composable that reads it, so writing here triggers recomposition of its
     * readers.
     */
    public final MutableState visibleState;

    public ConnectivityVisibilityJob(boolean isOffline, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.isOffline = isOffline;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectivityVisibilityJob(this.isOffline, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConnectivityVisibilityJob job = (ConnectivityVisibilityJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Offline hides and online shows: isOffline true stores false, and isOffline false stores
        // true.
        this.visibleState.setValue(Boolean.valueOf(!this.isOffline));
        Timber.Forest tree = Timber.Forest;
        // Timber applies this tag only to the next log call, so the tag must be set right before
        // the d call.
        tree.tag("connectivity manager");
        tree.d("visibility " + ((Boolean) this.visibleState.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}

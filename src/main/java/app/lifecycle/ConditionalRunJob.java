/*
 * Calls onEnabled with ScreenEvent.INSTANCE, but only if options.enabled is true when the body
 * runs. create copies both fields into a new instance for each continuation. invoke runs
 * invokeSuspend on that copy at once with Unit.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import screen.ScreenEvent;
import screen.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ConditionalRunJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The flag is read when the body runs, not when the job is built.
     */
    public final ScreenState options;
    public final KFunction onEnabled;

    /**
     * onEnabled must be a Function1 at run time, or the call throws ClassCastException.
     */
    public ConditionalRunJob(ScreenState screenState, KFunction kFunction, Continuation continuation) {
        super(2, continuation);
        this.options = screenState;
        this.onEnabled = kFunction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalRunJob(this.options, this.onEnabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalRunJob job = (ConditionalRunJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // If the flag turns false between launch and run, the call is skipped. When the call is
        // skipped, onEnabled is never cast, so no ClassCastException can arise.
        if (this.options.enabled) {
            ((Function1) this.onEnabled).invoke(ScreenEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs a stored action once, passing ScreenEvent.INSTANCE, as a coroutine body. create copies the
 * action into a new instance for each continuation. invoke runs that copy's invokeSuspend with
 * Unit at once and returns Unit, whatever the action returns.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import screen.ScreenEvent;
import kotlin.Unit;
public final class ActionRunJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept as a KFunction and cast only when the body runs, so a wrong type is found only then.
     */
    public final KFunction action;

    /**
     * At run time the action must be a Function1, or invokeSuspend throws ClassCastException.
     */
    public ActionRunJob(KFunction kFunction, Continuation continuation) {
        super(2, continuation);
        this.action = kFunction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionRunJob(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActionRunJob job = (ActionRunJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the action is called, so the action runs only
        // on success.
        kotlin.ResultKt.throwOnFailure(result);
        ((Function1) this.action).invoke(ScreenEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}

package app.lifecycle;

import bh.Continuation;
import select.CoroutineScope;
import ch.CoroutineSingletons;
import dh.SuspendLambda;
import kh.Function2;
import kh.k_2;
import rh.KFunction;
import screen.ScreenEvent;
import xg.Unit;

/**
 * Coroutine that calls the captured action once with ScreenEvent.INSTANCE.
 */
public final class ActionRunJob extends SuspendLambda implements Function2 {
    public final KFunction action;

    /**
     * At run time the action must be a kh.k_2, or invokeSuspend throws ClassCastException.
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
        Unit unit = Unit.a;
        // The body never suspends, so Unit is returned only after the action has run.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        ((k_2) this.action).invoke(ScreenEvent.INSTANCE);
        return Unit.a;
    }
}

package app.lifecycle;

import bh.Continuation;
import select.CoroutineScope;
import ch.CoroutineSingletons;
import dh.SuspendLambda;
import kh.Function2;
import rh.KFunction;
import screen.ScreenEvent;
import screen.ScreenState;
import xg.Unit;

/**
 * Coroutine that calls onEnabled with ScreenEvent.INSTANCE only when the screen state is enabled.
 */
public final class ConditionalRunJob extends SuspendLambda implements Function2 {
    public final ScreenState options;
    public final KFunction onEnabled;

    /**
     * onEnabled must be a kh.k_2 at run time, or the call throws ClassCastException.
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
        Unit unit = Unit.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        // The flag is read when the body runs, not when the job is created. When it is false, the
        // job does nothing.
        if (this.options.enabled) {
            ((kh.k_2) this.onEnabled).invoke(ScreenEvent.INSTANCE);
        }
        return Unit.a;
    }
}

/*
 * Suspend lambda used as a DataStore transform: whatever current value it receives, it yields the
 * configuration it was built with.
 */
package app.settings;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
public final class ConfigurationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationConfiguration configuration;


    public ConfigurationSuspend(ApplicationConfiguration configuration, Continuation completion) {
        // Arity 2 matches the (current value, continuation) pair that invoke receives.
        super(2, completion);
        this.configuration = configuration;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; a new instance per call leaves this one unchanged.
        return new ConfigurationSuspend(this.configuration, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApplicationConfiguration or the cast throws; Unit is the first resume
        // value.
        return ((ConfigurationSuspend) create((ApplicationConfiguration) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object value;
        ConfigurationSuspend configurationSuspend = this;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; otherwise nothing suspends and the stored configuration is
        // returned at once.
        ResultKt.throwOnFailure($result);
       value = configurationSuspend.configuration;
        return value;
    }
}

package app.settings;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import kh.Function2;

/**
 * Update block for the config store. It ignores the stored value and returns the captured
 * configuration, so a save replaces the stored data wholesale.
 */
public final class ConfigurationSuspend extends dh.h_2 implements Function2 {
    public final ApplicationConfiguration configuration;


    public ConfigurationSuspend(ApplicationConfiguration configuration, bh.d_2 completion) {
        super(2, completion);
        this.configuration = configuration;
    }

    @Override
    public final bh.d_2 create(Object value, bh.d_2 completion) {
        // The current value handed to create is dropped, since the result never depends on it.
        return new ConfigurationSuspend(this.configuration, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConfigurationSuspend) create((ApplicationConfiguration) p1, (bh.d_2) p2)).invokeSuspend(xg.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object value;
        ConfigurationSuspend configurationSuspend = this;
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
        lb.a.a2($result);
       value = configurationSuspend.configuration;
        return value;
    }
}

package app.settings;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import j7.LocalCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class AppConfigRepository implements LocalCache {
    public final ek.c1_2 configFlow;
    public final o4.i_2 dataStore;

    public AppConfigRepository(hk.c_2 dispatcher, o4.i_2 appConfigDataStore) {
        Intrinsics.checkNotNullParameter(appConfigDataStore, "appConfigDataStore");
        this.dataStore = appConfigDataStore;
        // configFlow starts from ApplicationConfiguration.Companion.getEMPTY() until the store
        // emits. It runs on a scope built from the given dispatcher.
        this.configFlow = bo.f_2.w1(appConfigDataStore.getData(), rc.a.a(yg.g0_2.t1(dispatcher, rc.a.f())), a7.b_2.T, ApplicationConfiguration.Companion.getEMPTY());
    }

    public final ApplicationConfiguration getConfiguration() {
        GetConfigurationSuspend configurationTask = new GetConfigurationSuspend(this, null);
        return (ApplicationConfiguration) sg.d_2.B3(configurationTask);
    }

    public final Object saveConfiguration(ApplicationConfiguration configuration, Continuation completion) {
        Object result;
        ConfigurationSuspend update = new ConfigurationSuspend(configuration, null);
        Object written = this.dataStore.a(update, completion);

       // A write that did not suspend becomes Unit.INSTANCE. The suspension marker is passed through
       // unchanged, so the caller suspends too.
       if (written != CoroutineSingletons.COROUTINE_SUSPENDED) {
           result = Unit.INSTANCE;
       } else
             result = written;

        return result;
    }
}

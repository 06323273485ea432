/*
 * Exposes an application configuration stored in a DataStore. The constructor turns the store's
 * data into a StateFlow on a scope built from the given dispatcher and a SupervisorJob, started
 * eagerly with ApplicationConfiguration EMPTY as its initial value. currentConfiguration delegates
 * to getConfiguration, which blocks the calling thread in runBlocking. saveConfiguration passes a
 * ConfigurationSuspend to updateData, so whatever was stored is replaced by the given
 * configuration.
 */
package app.settings;

import androidx.datastore.core.DataStore;

import app.domain.repository.CachedConfigurationSource;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class AppConfigRepository implements CachedConfigurationSource {
    public final StateFlow configFlow;
    public final DataStore<ApplicationConfiguration> dataStore;

    public AppConfigRepository(CoroutineDispatcher dispatcher, DataStore<ApplicationConfiguration> appConfigDataStore) {
        Intrinsics.checkNotNullParameter(appConfigDataStore, "appConfigDataStore");
        this.dataStore = appConfigDataStore;
        // Eager sharing starts collecting at construction, so configFlow reads EMPTY until the
        // store's first value arrives; SupervisorJob keeps one failed child from cancelling the
        // scope.
        this.configFlow = FlowKt.stateIn(appConfigDataStore.getData(), CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null))), SharingStarted.Companion.getEagerly(), ApplicationConfiguration.Companion.getEMPTY());
    }

    public final ApplicationConfiguration getConfiguration() {
        // runBlocking holds the caller's thread until ReadLocaleLambda finishes and then casts its
        // result to ApplicationConfiguration.
        ReadLocaleLambda configurationTask = new ReadLocaleLambda(this);
        try {
            return (ApplicationConfiguration) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> configurationTask.invoke(continuation));
        } catch (InterruptedException interrupted) {
            // Kotlin's runBlocking throws this unchecked; javac wants it named.
            throw new IllegalStateException(interrupted);
        }
    }

    @Override
    public final ApplicationConfiguration currentConfiguration() {
        return getConfiguration();
    }

    public final Object saveConfiguration(ApplicationConfiguration configuration, Continuation completion) {
        Object result;
        // The null completion is never resumed; updateData reaches the lambda through invoke,
        // which makes a fresh copy through create with the real continuation.
        ConfigurationSuspend update = new ConfigurationSuspend(configuration, null);
        Object written = this.dataStore.updateData(update, completion);

       // A write that did not suspend becomes Unit.INSTANCE. The suspension marker is passed through
       // unchanged, so the caller suspends too.
       if (written != CoroutineSingletons.COROUTINE_SUSPENDED) {
           result = Unit.INSTANCE;
       } else
             result = written;

        return result;
    }
}

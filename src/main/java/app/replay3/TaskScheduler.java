/*
 * Owns one coroutine scope backed by a SupervisorJob and several single-thread dispatchers. launch
 * runs each job on the secondary dispatcher, so jobs share its one thread, and a failing job
 * doesn't cancel the scope or its siblings.
 */
package app.replay3;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
public final class TaskScheduler {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.CoroutineDispatcher primaryDispatcher;
    public final kotlinx.coroutines.CoroutineDispatcher secondaryDispatcher;

    public TaskScheduler() {
        var scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
        // Each dispatcher wraps its own single-thread executor, so work on one dispatcher never
        // runs in parallel with other work on it.
        var primaryDispatcher = new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(
            Executors.newSingleThreadExecutor()
        );
        var secondaryDispatcher = new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(
            Executors.newSingleThreadExecutor()
        );
        // created but never used
        var tertiaryDispatcher = new kotlinx.coroutines.ExecutorCoroutineDispatcherImpl(
            Executors.newSingleThreadExecutor()
        );
        this.scope = scope;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }

    public final void launch(
        Function2 job
    ) {
        int options = 2;
        var launchLambda = new TaskWrapper(
            job, null, 1
        );
        // The Job returned by launch is discarded, so callers get no handle to cancel or await an
        // individual task.
        kotlinx.coroutines.BuildersKt.launch(
            scope, 
            secondaryDispatcher, 
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            launchLambda
        );
    }
}

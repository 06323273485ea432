package app.replay3;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
/**
 * Each dispatcher wraps its own single-thread executor, so jobs on one dispatcher run one at a
 * time, in submission order.
 */
public final class TaskScheduler {
    public final bk.e0_2 scope;
    public final kotlinx.coroutines.CoroutineDispatcher primaryDispatcher;
    public final kotlinx.coroutines.CoroutineDispatcher secondaryDispatcher;

    public TaskScheduler() {
        var scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob());
        var primaryDispatcher = new bk.z0_2(
            Executors.newSingleThreadExecutor()
        );
        var secondaryDispatcher = new bk.z0_2(
            Executors.newSingleThreadExecutor()
        );
        // created but never used
        var tertiaryDispatcher = new bk.z0_2(
            Executors.newSingleThreadExecutor()
        );
        this.scope = scope;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }

    /**
     * Jobs go to secondaryDispatcher, the same one upload success tasks use, so the two never run
     * concurrently.
     */
    public final void launch(
        Function2 job
    ) {
        int options = 2;
        var launchLambda = new TaskWrapper(
            job, null, 1
        );
        kotlinx.coroutines.BuildersKt.launch(
            scope, 
            secondaryDispatcher, 
            options - 2,
            launchLambda, 
            options
        );
    }
}

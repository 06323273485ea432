/*
 * Holds a delegate executor together with a pending-task list, a lock object and a completion
 * flag; the constructor rejects a null executor before storing it.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor {

    public boolean completed;
    public final Executor executor;
    public final ArrayList tasks = new ArrayList<>();
    public final Object lock = new Object();

    public SerialExecutor(TaskExecutor executor, TaskHandle taskHandle) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
    }
}

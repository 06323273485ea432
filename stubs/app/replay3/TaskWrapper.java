// Stand-in for a coroutine body of the Amplitude session-replay SDK (plugin-session-replay-android,
// not served), which R8 left without a name: the block a TaskScheduler job (kind 1, launched) or an
// upload success task (kind 2, awaited) runs in the coroutine that the scheduler starts on its
// dispatcher. Both kinds run the block once and end with its result.
package app.replay3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TaskWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    public final int kind;
    private int label;
    private Object scope;

    public TaskWrapper(Function2 block, Continuation completion, int kind) {
        super(2, completion);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TaskWrapper created = new TaskWrapper(block, completion, kind);
        created.scope = value;
        return created;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskWrapper) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            return block.invoke(scope, this);
        }
        return result;
    }
}

/*
 * Applies a result holding a channel and program to the view model's ProgramState flow. invoke
 * unboxes and reboxes the result, builds a fresh updater through create and runs invokeSuspend
 * directly, returning Unit. invokeSuspend copies the current state, replacing channel and program
 * on success or setting a flag on failure, and retries compareAndSet until it succeeds.
 */
package details;

import content.Results;
import app1001.common.domain.model.Channel;
import app1001.common.domain.model.Program;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.ResultKt;
public final class ProgramStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the boxed result passed to create; invokeSuspend unboxes it once, before the retry
     * loop.
     */
    public Object data;
    public final ContentViewModel viewModel;

    public ProgramStateUpdater(ContentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgramStateUpdater updater = new ProgramStateUpdater(viewModel, continuation);
        updater.data = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = Results.unbox(obj);
        Continuation continuation = (Continuation) obj2;
        ProgramStateUpdater updater = (ProgramStateUpdater) create(Results.box(value), continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object result = Results.unbox(this.data);
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        Object expected;
        ProgramState updated;
        // Recomputes from a freshly read value every time compareAndSet returns false.
        do {
            Object value;
            expected = value = mutableStateFlow.getValue();
            ProgramState programState = (ProgramState) value;
            // the last argument is a bit mask of the arguments that keep their current value
            if (Results.exceptionOrNull(result) == null) {
                Pair pair = (Pair) result;
                // Mask 1 keeps only the first argument. Both booleans become false, and the
                // channel and program come from the pair.
                updated = ProgramState.copy(programState, null, false, false, (Channel) pair.getFirst(), (Program) pair.getSecond(), 1);
            } else {
                // Mask 25 sets bits 0, 3 and 4, so the first argument, the channel and the program
                // keep their current values; the second argument becomes false and the third
                // becomes true.
                updated = ProgramState.copy(programState, null, false, true, null, null, 25);
            }
        } while (!mutableStateFlow.compareAndSet(expected, updated));
        return Unit.INSTANCE;
    }
}

/*
 * Resumes PlayerViewModel.refresh after a suspension by storing the resumed value and calling
 * refresh again with null arguments and this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for PlayerViewModel.refresh. It passes COROUTINE_SUSPENDED through and otherwise
 * wraps the returned value in a boxed kotlin.Result.
 */
public final class RefreshContinuation extends ContinuationImpl {
    public final PlayerViewModel owner;
        public Object result;
        public int label;

    public RefreshContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the state number in the low bits and marks the call below as
        // a resume through this frame rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object objRefresh = this.owner.refresh(null, null, this);
        return objRefresh == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefresh : Results.box(objRefresh);
    }
}

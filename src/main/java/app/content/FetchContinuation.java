/*
 * Lets AccountInfoUseCase.fetchAccountInfo pick up where it suspended. The resumed value goes into
 * result, and fetchAccountInfo is re-entered with this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for AccountInfoUseCase.fetchAccountInfo. It passes COROUTINE_SUSPENDED through and
 * wraps any finished result in a boxed kotlin.Result.
 */
public final class FetchContinuation extends ContinuationImpl {
    public final AccountInfoUseCase owner;
        public Object result;
        public int label;

    public FetchContinuation(AccountInfoUseCase accountInfoUseCase, Continuation continuation) {
        super(continuation);
        this.owner = accountInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resume, so the call below reuses this frame rather than
        // being treated as a fresh call that creates another one.
        this.label |= Integer.MIN_VALUE;
        Object objFetchAccountInfo = this.owner.fetchAccountInfo(this);
        return objFetchAccountInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchAccountInfo : Results.box(objFetchAccountInfo);
    }
}

package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for AccountFetchUseCase2.fetchAccount. The suspended marker is returned as is;
 * other results are wrapped in a boxed kotlin.Result.
 */
public final class RetrieveContinuation extends ContinuationImpl {
    public final AccountFetchUseCase2 owner;
        public Object result;
        public int label;

    public RetrieveContinuation(AccountFetchUseCase2 accountFetchUseCase2, Continuation continuation) {
        super(continuation);
        this.owner = accountFetchUseCase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchAccount = this.owner.fetchAccount(this);
        return objFetchAccount == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchAccount : Results.box(objFetchAccount);
    }
}

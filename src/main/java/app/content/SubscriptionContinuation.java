package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for AccountFetchUseCase.fetchAccount. The suspended marker is returned as is;
 * otherwise the value is wrapped in a boxed kotlin.Result.
 */
public final class SubscriptionContinuation extends ContinuationImpl {
    public final AccountFetchUseCase owner;
        public Object result;
        public int label;

    public SubscriptionContinuation(AccountFetchUseCase accountFetchUseCase, Continuation continuation) {
        super(continuation);
        this.owner = accountFetchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchAccount = this.owner.fetchAccount(this);
        return objFetchAccount == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchAccount : Results.box(objFetchAccount);
    }
}

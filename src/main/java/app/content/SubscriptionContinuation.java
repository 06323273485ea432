package app.content;

/**
 * Resume frame for AccountFetchUseCase.fetchAccount. The suspended marker is returned as is;
 * otherwise the value is wrapped in xg.n_2.
 */
public final class SubscriptionContinuation extends dh.c_2 {
    public final AccountFetchUseCase owner;
        public Object result;
        public int label;

    public SubscriptionContinuation(AccountFetchUseCase accountFetchUseCase, bh.d_2 continuation) {
        super(continuation);
        this.owner = accountFetchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchAccount = this.owner.fetchAccount(this);
        return objFetchAccount == ch.a.COROUTINE_SUSPENDED ? objFetchAccount : new xg.n_2(objFetchAccount);
    }
}

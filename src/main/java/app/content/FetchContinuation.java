package app.content;

/**
 * Resume frame for AccountInfoUseCase.fetchAccountInfo. It passes COROUTINE_SUSPENDED through and
 * wraps any finished result in xg.n_2.
 */
public final class FetchContinuation extends dh.c_2 {
    public final AccountInfoUseCase owner;
        public Object result;
        public int label;

    public FetchContinuation(AccountInfoUseCase accountInfoUseCase, bh.d_2 continuation) {
        super(continuation);
        this.owner = accountInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchAccountInfo = this.owner.fetchAccountInfo(this);
        return objFetchAccountInfo == ch.a.COROUTINE_SUSPENDED ? objFetchAccountInfo : new xg.n_2(objFetchAccountInfo);
    }
}

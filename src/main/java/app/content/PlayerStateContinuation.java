package app.content;

/**
 * Resume frame for BillingDataSource.fetch. COROUTINE_SUSPENDED passes through; any other result
 * is wrapped in xg.n_2.
 */
public final class PlayerStateContinuation extends dh.c_2 {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public PlayerStateContinuation(BillingDataSource billingDataSource, bh.d_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.owner.fetch(this);
        return objFetch == ch.a.COROUTINE_SUSPENDED ? objFetch : new xg.n_2(objFetch);
    }
}

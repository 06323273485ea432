package app.content;

/**
 * Resume frame for BillingDataSource.sync. COROUTINE_SUSPENDED passes through; anything else is
 * wrapped in xg.n_2.
 */
public final class SyncContinuation extends dh.c_2 {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public SyncContinuation(BillingDataSource billingDataSource, bh.d_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSync = this.owner.sync(null, null, this);
        return objSync == ch.a.COROUTINE_SUSPENDED ? objSync : new xg.n_2(objSync);
    }
}

package app.content;

/**
 * Resume frame for BillingDataSource.reload. It returns COROUTINE_SUSPENDED as is and otherwise
 * wraps the result in xg.n_2.
 */
public final class ReloadOneContinuation extends dh.c_2 {
    public final BillingDataSource owner;
        public Object result;
        public int label;

    public ReloadOneContinuation(BillingDataSource billingDataSource, bh.d_2 continuation) {
        super(continuation);
        this.owner = billingDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objReload = this.owner.reload(null, this);
        return objReload == ch.a.COROUTINE_SUSPENDED ? objReload : new xg.n_2(objReload);
    }
}

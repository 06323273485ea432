package app.content;

/**
 * Resume frame for SubscriptionDataSource.load. The suspended marker returns unchanged; any other
 * result is wrapped in xg.n_2.
 */
public final class LoadWithArgsContinuation extends dh.c_2 {
    public final SubscriptionDataSource owner;
        public Object result;
        public int label;

    public LoadWithArgsContinuation(SubscriptionDataSource subscriptionDataSource, bh.d_2 continuation) {
        super(continuation);
        this.owner = subscriptionDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoad = this.owner.load(null, null, this);
        return objLoad == ch.a.COROUTINE_SUSPENDED ? objLoad : new xg.n_2(objLoad);
    }
}

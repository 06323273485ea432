package app.content;

/**
 * Resume frame for SubscriptionDataSource.fetch. It returns COROUTINE_SUSPENDED unchanged and
 * wraps any finished result in xg.n_2.
 */
public final class PlayerStateRetryContinuation extends dh.c_2 {
    public Object result;
    public int label;
    public final SubscriptionDataSource owner;

    public PlayerStateRetryContinuation(SubscriptionDataSource subscriptionDataSource, bh.d_2 continuation) {
        super(continuation);
        this.owner = subscriptionDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.owner.fetch(this);
        return objFetch == ch.a.COROUTINE_SUSPENDED ? objFetch : new xg.n_2(objFetch);
    }
}

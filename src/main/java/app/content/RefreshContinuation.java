package app.content;

/**
 * Resume frame for PlayerViewModel.refresh. It passes COROUTINE_SUSPENDED through and otherwise
 * wraps the returned value in xg.n_2.
 */
public final class RefreshContinuation extends dh.c_2 {
    public final PlayerViewModel owner;
        public Object result;
        public int label;

    public RefreshContinuation(PlayerViewModel playerViewModel, bh.d_2 continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRefresh = this.owner.refresh(null, null, this);
        return objRefresh == ch.a.COROUTINE_SUSPENDED ? objRefresh : new xg.n_2(objRefresh);
    }
}

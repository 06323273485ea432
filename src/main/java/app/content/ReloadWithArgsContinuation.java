package app.content;

/**
 * Resume frame for GetPaymentOptionsState.reloadWith. It returns the suspended marker unchanged
 * and otherwise wraps the completed value in xg.n_2.
 */
public final class ReloadWithArgsContinuation extends dh.c_2 {
    public final GetPaymentOptionsState owner;
        public Object result;
        public int label;

    public ReloadWithArgsContinuation(GetPaymentOptionsState getPaymentOptionsState, bh.d_2 continuation) {
        super(continuation);
        this.owner = getPaymentOptionsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objReloadWith = this.owner.reloadWith(null, null, this);
        return objReloadWith == ch.a.COROUTINE_SUSPENDED ? objReloadWith : new xg.n_2(objReloadWith);
    }
}

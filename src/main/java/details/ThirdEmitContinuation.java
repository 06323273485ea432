package details;

public final class ThirdEmitContinuation extends dh.c_2 {
    public Object result;
    public int label;
    public final PageFlowCollector owner;

    public ThirdEmitContinuation(PageFlowCollector owner, bh.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls emit again with this same object and a null item.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

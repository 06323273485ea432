package app.content;

/**
 * Resume frame for ContentAvailabilityUseCase.isAvailable. Its result is returned without
 * wrapping.
 */
public final class StartContinuation extends dh.c_2 {
    public final ContentAvailabilityUseCase owner;
        public Object result;
        public int label;

    public StartContinuation(ContentAvailabilityUseCase contentAvailabilityUseCase, bh.d_2 continuation) {
        super(continuation);
        this.owner = contentAvailabilityUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isAvailable(this);
    }
}

/*
 * Resumes ContentAvailabilityUseCase.isGeoBlocked after a suspension. It saves the resumed value,
 * sets label's sign bit and calls isGeoBlocked with this frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ContentAvailabilityUseCase.isGeoBlocked. Its result is returned without
 * wrapping.
 */
public final class StartContinuation extends ContinuationImpl {
    public final ContentAvailabilityUseCase owner;
        public Object result;
        public int label;

    public StartContinuation(ContentAvailabilityUseCase contentAvailabilityUseCase, Continuation continuation) {
        super(continuation);
        this.owner = contentAvailabilityUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever isGeoBlocked returns, the suspended marker included, goes back to the caller
        // unchanged.
        return this.owner.isGeoBlocked(this);
    }
}

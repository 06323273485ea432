/*
 * Suspension frame for IteratorUseCase.loadNext, with room for an IteratorUseCase and an Iterator;
 * invokeSuspend records the value and re-enters loadNext with itself.
 */
package app.content;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class IteratorContinuation extends ContinuationImpl {
        public IteratorUseCase L$0;
        public Iterator iterator;
        public Object result;
        public int label;
        public final IteratorUseCase this$0;

        public IteratorContinuation(IteratorUseCase $receiver, Continuation<Object> $completion) {
            super($completion);
            this.this$0 = $receiver;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // The sign bit marks the next call as a resume of this frame.
            this.label |= Integer.MIN_VALUE;
            // The result is returned unwrapped, suspended marker included.
            return this.this$0.loadNext(this);
        }
    }

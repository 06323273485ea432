/*
 * Suspension frame for Settings.loadAccount: when the awaited work finishes, invokeSuspend records
 * the delivered value and calls loadAccount again with this frame, so that method can continue
 * from the step it had reached.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class AccountLoadContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public final Settings this$0;

        public AccountLoadContinuation(Settings $receiver, Continuation<Object> $completion) {
            super($completion);
            this.this$0 = $receiver;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // Setting the sign bit marks the call below as a resume rather than a fresh call.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.loadAccount(null, this);
        }
    }

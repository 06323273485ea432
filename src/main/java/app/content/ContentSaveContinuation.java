/*
 * Suspension frame for Settings.saveContent, with room for a Settings and a String; invokeSuspend
 * saves the value and calls saveContent again with itself.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class ContentSaveContinuation extends ContinuationImpl {
        public Settings L$0;
        public String L$1;
        public Object result;
        public int label;
        public final Settings this$0;

        public ContentSaveContinuation(Settings $receiver, Continuation<Object> $completion) {
            super($completion);
            this.this$0 = $receiver;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            // The return value, suspended marker or not, is handed back without wrapping.
            return this.this$0.saveContent(null, this);
        }
    }

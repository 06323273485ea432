/*
 * Suspension frame for Settings.lookupSetting, with room for a Settings and a String;
 * invokeSuspend saves the value and calls lookupSetting again with itself.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class SettingLookupContinuation extends ContinuationImpl {
        public Settings L$0;
        public String L$1;
        public Object result;
        public int label;
        public final Settings this$0;

        public SettingLookupContinuation(Settings $receiver, Continuation<Object> $completion) {
            super($completion);
            this.this$0 = $receiver;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            // The result goes back unwrapped, suspended marker included.
            return this.this$0.lookupSetting(null, this);
        }
    }

/*
 * Suspension frame for AccountFlagUseCase.setSafeMode; each resume records the value and re-enters
 * setSafeMode with this frame so it continues from its saved step.
 */
package app.content;

import content.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class FlagCheckContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public final AccountFlagUseCase this$0;

        public FlagCheckContinuation(AccountFlagUseCase $receiver, Continuation<Object> $completion) {
            super($completion);
            this.this$0 = $receiver;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // The sign bit tells setSafeMode this is a resume, so it reuses this frame.
            this.label |= Integer.MIN_VALUE;
            Object obj = this.this$0.setSafeMode(false, this);
            // A suspended marker is returned unchanged so the caller suspends too; a finished
            // result is wrapped by Results.box.
            return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Results.box(obj);
        }
    }

/*
 * Resumption record for a suspended collector call. invokeSuspend saves the result, sets the sign
 * bit of label to mark a resumption, then re-enters transform.emit with a null value and itself.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
public final class FlowCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowCollector transform;

   public FlowCollectContinuation(FlowCollector transform, Continuation completion) {
      super(completion);
      this.transform = transform;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.transform.emit(null, this);
   }
}

/*
 * Resumption record for a suspended emit into source. invokeSuspend keeps the resumed result, sets
 * the sign bit of label to flag a resumption, and calls source.emit again with a null value and
 * itself as continuation.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SearchEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowCollector source;

   public SearchEmitContinuation(FlowCollector source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}

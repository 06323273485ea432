package subscription.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Coroutine continuation that, when resumed, stores the result and calls emit again on the stored
 * collector with itself as continuation.
 */
public final class FlowEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowCollector collector;

  public FlowEmitContinuation(FlowCollector collectorTransform, Continuation continuation) {
    super(continuation);
    this.collector = collectorTransform;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label before emit is re-entered with this continuation.
    this.label |= Integer.MIN_VALUE;
    // Emits null; whatever emit returns becomes the resume result.
    return this.collector.emit(null, this);
  }
}

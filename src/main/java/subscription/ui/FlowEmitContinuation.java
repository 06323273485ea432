package subscription.ui;

import flow.CollectorTransform;

public final class FlowEmitContinuation extends dh.c_2 {
  public Object result;
  public int label;
  public final CollectorTransform collector;

  public FlowEmitContinuation(CollectorTransform collectorTransform, bh.d_2 continuation) {
    super(continuation);
    this.collector = collectorTransform;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Kotlin suspend convention: the sign bit tells emit this frame is resuming, so it reuses it.
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}

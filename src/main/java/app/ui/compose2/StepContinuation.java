/*
 * Suspension state for Stepper.advance that keeps the stepper, a cached stepper slot, the last
 * resumed result and a label. On resumption it records the result, sets the sign bit of label and
 * calls advance again with itself.
 */
package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StepContinuation extends ContinuationImpl {
  public Stepper cachedStepper;

  public final Stepper stepper;
  public Object result;
  public int label;


  public StepContinuation(Stepper stepper, Continuation completion) {
    super(completion);
    this.stepper = stepper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return stepper.advance(this);
  }
}

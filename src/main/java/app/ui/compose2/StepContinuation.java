package app.ui.compose2;

import bh.d_2;

import dh.c_2;

public final class StepContinuation extends c_2 {
  public Stepper cachedStepper;

  public final Stepper stepper;
  public Object result;
  public int label;


  public StepContinuation(Stepper stepper, d_2 completion) {
    super(completion);
    this.stepper = stepper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering advance with this same continuation object.
    label |= Integer.MIN_VALUE;
    return stepper.advance(this);
  }
}

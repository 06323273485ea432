/*
 * Immutable Step that only stores one state object and three three-argument functions, exactly as
 * they were passed to the constructor.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function3;
public final class Transitions implements Step {
  public final Object state;
  public final Function3 firstFn;
  public final Function3 secondFn;
  public final Function3 thirdFn;

  public Transitions(Object state, Function3 firstFn, Function3 secondFn, Function3 thirdFn) {
    super();
    this.state = state;
    this.firstFn = firstFn;
    this.secondFn = secondFn;
    this.thirdFn = thirdFn;
  }
}

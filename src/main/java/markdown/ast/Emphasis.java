package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for emphasis (usually italic) in text.
 */
public final class Emphasis extends Node {

  /**
   * Inline; blocks cannot be appended under it, other nodes can.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

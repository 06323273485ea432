package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for strong emphasis (usually bold) in text.
 */
public final class StrongEmphasis extends Node {

  /**
   * Inline; blocks cannot be appended under it, other nodes can.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

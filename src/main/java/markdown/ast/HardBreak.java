package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a hard break.
 */
public final class HardBreak extends Node {

  /**
   * Not a block, so appending it under any node succeeds.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

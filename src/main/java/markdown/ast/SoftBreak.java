package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a soft break.
 */
public final class SoftBreak extends Node {

  /**
   * Inline node: any parent accepts it, but block children cannot attach.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for thematic break.
 */
public final class ThematicBreak extends BlockNode {

  /**
   * Holds no content of its own, yet appendChild still accepts children.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

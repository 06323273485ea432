package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a paragraph.
 */
public final class Paragraph extends BlockNode {

  /**
   * A block node, so it may only be appended under another BlockNode.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

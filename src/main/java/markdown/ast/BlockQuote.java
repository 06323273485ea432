package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a block quote.
 */
public final class BlockQuote extends BlockNode {

  /**
   * A block, so its own parent must be a BlockNode.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a custom block.
 */
public final class CustomBlock extends BlockNode {

  /**
   * A block; the visitor must be an h_2 or accept throws ClassCastException.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

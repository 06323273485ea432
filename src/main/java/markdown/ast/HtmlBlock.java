package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node that holds a block of HTML content.
 */
public final class HtmlBlock extends BlockNode {

  /**
   * Starts null; no constructor takes it, only direct assignment sets it.
   */
  public String literal;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

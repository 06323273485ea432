package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for an indented code block.
 */
public final class IndentedCode extends BlockNode {

  /**
   * A block; appending it under an inline node throws IllegalArgumentException.
   */
  public String literal;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

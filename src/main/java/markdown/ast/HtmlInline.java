package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node that holds an inline HTML content.
 */
public final class HtmlInline extends Node {

  /**
   * Inline, so appending a BlockNode under it throws IllegalArgumentException.
   */
  public String literal;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

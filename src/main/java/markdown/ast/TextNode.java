package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a piece of text.
 */
public final class TextNode extends Node {

  /**
   * Defaults to null; as a non-block node it accepts any parent.
   */
  public String text;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a heading.
 */
public final class Heading extends BlockNode {

  /**
   * Unchecked: any int, including 0 or negative, is stored as is.
   */
  public int headingLevel;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

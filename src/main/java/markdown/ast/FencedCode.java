package markdown.ast;

import ef.f_2;
import ef.h_2;

public final class FencedCode extends BlockNode {

  /**
   * All fields are plain mutable values; strings start null, numbers at 0.
   */
  public String literal;
  public String info;
  public char fenceChar;
  public int fenceLength;
  public int fenceIndent;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

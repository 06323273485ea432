package markdown.ast;

import ef.f_2;
import ef.h_2;

public final class ListItem extends BlockNode {

  /**
   * Casts the visitor to h_2; any other f_2 throws ClassCastException.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

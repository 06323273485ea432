package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for an ordered list.
 */
public final class OrderedList extends ListBlock {

  public int startNumber;
  public char delimiter;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

package markdown.ast;

import ef.f_2;
import ef.h_2;

public final class BulletList extends ListBlock {

  public char bulletChar;

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

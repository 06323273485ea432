package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node type for the leaf.
 */
public abstract class LeafNode extends Node {

  /**
   * accept is final, so every subclass reaches h_2's LeafNode overload.
   */
  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }
}

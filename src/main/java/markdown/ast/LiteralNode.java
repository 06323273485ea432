package markdown.ast;

import ef.f_2;
import ef.h_2;

/**
 * Node for a piece of text.
 */
public final class LiteralNode extends Node {

  public String literal;

  public LiteralNode(String literal) {
    this.literal = literal;
  }

  @Override
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }

  @Override
  public final String getDetails() {
    // Example: new LiteralNode("x") prints as LiteralNode{literal=x}.
    return "literal=" + literal;
  }
}

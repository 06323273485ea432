/*
 * Inline text node with a mutable literal that getDetails exposes for toString.
 */
package markdown.ast;

/**
 * Node for a piece of text.
 */
public final class LiteralNode extends Node {

  public String literal;

  public LiteralNode(String literal) {
    this.literal = literal;
  }

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }

  /**
   * Node.toString wraps this, giving e.g. LiteralNode{literal=abc}.
   */
  @Override
  public final String getDetails() {
    return "literal=" + literal;
  }
}

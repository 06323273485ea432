package markdown.ast;

/**
 * Node for emphasis (usually italic) in text.
 */
public final class Emphasis extends Node {

  /**
   * Inline; blocks cannot be appended under it, other nodes can.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

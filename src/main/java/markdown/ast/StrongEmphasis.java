package markdown.ast;

/**
 * Node for strong emphasis (usually bold) in text.
 */
public final class StrongEmphasis extends Node {

  /**
   * Inline; blocks cannot be appended under it, other nodes can.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

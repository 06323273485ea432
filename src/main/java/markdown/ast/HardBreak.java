package markdown.ast;

/**
 * Node for a hard break.
 */
public final class HardBreak extends Node {

  /**
   * Not a block, so appending it under any node succeeds.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

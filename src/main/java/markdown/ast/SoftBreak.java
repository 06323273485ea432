package markdown.ast;

/**
 * Node for a soft break.
 */
public final class SoftBreak extends Node {

  /**
   * Inline node: any parent accepts it, but block children cannot attach.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

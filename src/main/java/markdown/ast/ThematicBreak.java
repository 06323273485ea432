package markdown.ast;

/**
 * Node for thematic break.
 */
public final class ThematicBreak extends BlockNode {

  /**
   * Holds no content of its own, yet appendChild still accepts children.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

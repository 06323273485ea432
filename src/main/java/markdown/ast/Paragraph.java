package markdown.ast;

/**
 * Node for a paragraph.
 */
public final class Paragraph extends BlockNode {

  /**
   * A block node, so it may only be appended under another BlockNode.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

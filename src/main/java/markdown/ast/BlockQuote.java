package markdown.ast;

/**
 * Node for a block quote.
 */
public final class BlockQuote extends BlockNode {

  /**
   * A block, so its own parent must be a BlockNode.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

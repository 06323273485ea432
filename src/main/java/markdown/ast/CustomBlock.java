package markdown.ast;

/**
 * Node for a custom block.
 */
public final class CustomBlock extends BlockNode {

  /**
   * A block; the visitor must be an AbstractVisitor or accept throws ClassCastException.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

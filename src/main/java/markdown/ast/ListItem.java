package markdown.ast;

public final class ListItem extends BlockNode {

  /**
   * Casts the visitor to AbstractVisitor; any other Visitor throws ClassCastException.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

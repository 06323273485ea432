package markdown.ast;

/**
 * Node type for the leaf.
 */
public abstract class LeafNode extends Node {

  /**
   * accept is final, so every subclass reaches AbstractVisitor's LeafNode overload.
   */
  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

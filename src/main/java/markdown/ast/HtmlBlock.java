package markdown.ast;

/**
 * Node that holds a block of HTML content.
 */
public final class HtmlBlock extends BlockNode {

  /**
   * Starts null; no constructor takes it, only direct assignment sets it.
   */
  public String literal;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

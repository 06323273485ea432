package markdown.ast;

/**
 * Node that holds an inline HTML content.
 */
public final class HtmlInline extends Node {

  /**
   * Inline, so appending a BlockNode under it throws IllegalArgumentException.
   */
  public String literal;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

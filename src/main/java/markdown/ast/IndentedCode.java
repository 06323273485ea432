package markdown.ast;

/**
 * Node for an indented code block.
 */
public final class IndentedCode extends BlockNode {

  /**
   * A block; appending it under an inline node throws IllegalArgumentException.
   */
  public String literal;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

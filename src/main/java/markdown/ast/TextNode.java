package markdown.ast;

/**
 * Node for a piece of text.
 */
public final class TextNode extends Node {

  /**
   * Defaults to null; as a non-block node it accepts any parent.
   */
  public String text;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

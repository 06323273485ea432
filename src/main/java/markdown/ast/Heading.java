/*
 * Heading block whose headingLevel field holds its level; visiting goes through the
 * AbstractVisitor cast.
 */
package markdown.ast;

/**
 * Node for a heading.
 */
public final class Heading extends BlockNode {

  public int headingLevel;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

/*
 * Bullet list block that records the character used to mark its items.
 */
package markdown.ast;

public final class BulletList extends ListBlock {

  public char bulletChar;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

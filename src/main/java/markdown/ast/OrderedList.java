package markdown.ast;

/**
 * Node for an ordered list.
 */
public final class OrderedList extends ListBlock {

  public int startNumber;
  public char delimiter;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}

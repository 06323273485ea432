/*
 * Inline link node with a fixed destination and title, both reported through getDetails in
 * toString.
 */
package markdown.ast;

/**
 * Node for a link.
 */
public final class Link extends Node {

  public final String destination;
  public final String title;

  public Link(String destination, String title) {
    this.destination = destination;
    this.title = title;
  }

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }

  @Override
  public final String getDetails() {
    // Plain concatenation, so a null title prints as null, e.g. destination=/x, title=null.
    return "destination=" + destination + ", title=" + title;
  }
}

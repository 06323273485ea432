/*
 * Inline image node with a fixed destination and title, which getDetails contributes to the
 * toString text that Node builds.
 */
package markdown.ast;

/**
 * Node for an image.
 */
public final class Image2 extends Node {

  public final String destination;
  public final String title;

  public Image2(String destination, String title) {
    this.destination = destination;
    this.title = title;
  }

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }

  @Override
  public final String getDetails() {
    // Plain concatenation, so a null title prints as the word null, e.g. destination=a.png,
    // title=null.
    return "destination=" + destination + ", title=" + title;
  }
}

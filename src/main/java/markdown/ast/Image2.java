package markdown.ast;

import ef.f_2;
import ef.h_2;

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
  public final void accept(f_2 visitor) {
    ((h_2) visitor).f(this);
  }

  @Override
  public final String getDetails() {
    // Example: new Image2("a.png", null) gives "destination=a.png, title=null".
    return "destination=" + destination + ", title=" + title;
  }
}

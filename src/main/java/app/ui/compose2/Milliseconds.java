/*
 * Immutable holder for one long count of milliseconds, set once at construction.
 */
package app.ui.compose2;

public final class Milliseconds {
  public final long millis;

  public Milliseconds(long millis) {
    super();
    this.millis = millis;
  }
}

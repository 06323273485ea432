package functional;

/**
 * Checks something is true or not.
 *
 */
public interface Matcher2 {
  /**
   * Tests an object.
   *
   * @param instance Object to test.
   * @return <code>true</code> if assertion is true.
   */
  public boolean test(Object instance);
}

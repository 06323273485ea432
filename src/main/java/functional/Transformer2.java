package functional;

/**
 * Maps one object to another.
 *
 */
public interface Transformer2 {
  /**
   * The return type is Object, so callers must cast the result themselves.
   */
  public Object apply(Object instance);
}

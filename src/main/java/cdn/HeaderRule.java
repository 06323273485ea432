package cdn;

import java.util.List;
import java.util.Map;

/**
 * Abstract class to capture specific behavior of a CDN.
 *
 */
public abstract class HeaderRule {
  /**
   * REGISTRY below is built once when this class loads and is shared by every caller as a plain
   * HashMap.
   */
  public abstract void reset();

  /**
   * Handles a set of response headers.
   *
   * @param headers Headers to inspect.
   */
  public abstract void parseHeaders(Map<String, List<String>> headers);

  /**
   * Known CDN providers by name.
   *
   */
  public static final CdnProviders REGISTRY = new CdnProviders();
}

package app.domainmapping;

import kotlin.text.StringsKt;

public final class UrlMapper {

  /**
   * Static, so PageDomainMapper calls it without going through its UrlMapper instance.
   */
  public static String toHttps(String imageUrl) {
    return StringsKt.replace(imageUrl, "http://", "https://", false);
  }
}

package app.domainmapping;

import regex.p_2;

public final class UrlMapper {

  /**
   * Static, so PageDomainMapper calls it without going through its UrlMapper instance.
   */
  public static String toHttps(String imageUrl) {
    return p_2.e1(imageUrl, "http://", "https://");
  }
}

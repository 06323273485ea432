/*
 * Holds the URL mapper that PageDomainMapper null-checks before mapping each page item; a null
 * mapper is rejected at construction.
 */
package app.domainmapping;

import kotlin.jvm.internal.Intrinsics;

public final class AssetMappers {

  public final UrlMapper assetItemToDomainMapper;

  public AssetMappers(UrlMapper assetItemToDomainMapper) {
    Intrinsics.checkNotNullParameter(assetItemToDomainMapper, "assetItemToDomainMapper");
    this.assetItemToDomainMapper = assetItemToDomainMapper;
  }
}

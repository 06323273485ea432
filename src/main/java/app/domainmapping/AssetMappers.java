package app.domainmapping;

import yg.g0_2;

public final class AssetMappers {

  public final UrlMapper assetItemToDomainMapper;

  /**
   * PageDomainMapper reaches this through containerMapper for every container item it maps.
   */
  public AssetMappers(UrlMapper assetItemToDomainMapper) {
    g0_2.Z(assetItemToDomainMapper, "assetItemToDomainMapper");
    this.assetItemToDomainMapper = assetItemToDomainMapper;
  }
}

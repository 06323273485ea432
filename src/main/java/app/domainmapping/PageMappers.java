package app.domainmapping;

import yg.g0_2;

/**
 * Holder for one PageDomainMapper; it adds no behaviour of its own.
 */
public final class PageMappers {

  public final PageDomainMapper pageToDomainMapper;

  public PageMappers(PageDomainMapper pageToDomainMapper) {
    g0_2.Z(pageToDomainMapper, "pageToDomainMapper");
    this.pageToDomainMapper = pageToDomainMapper;
  }
}

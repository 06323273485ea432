/*
 * Holds the one PageDomainMapper passed in, rejecting null at construction; it does no mapping
 * itself.
 */
package app.domainmapping;

import kotlin.jvm.internal.Intrinsics;

public final class PageMappers {

  public final PageDomainMapper pageToDomainMapper;

  public PageMappers(PageDomainMapper pageToDomainMapper) {
    Intrinsics.checkNotNullParameter(pageToDomainMapper, "pageToDomainMapper");
    this.pageToDomainMapper = pageToDomainMapper;
  }
}

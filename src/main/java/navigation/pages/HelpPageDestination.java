/*
 * Singleton navigation destination for help pages, using the route template help/{pageId} and the
 * argument name pageId. Route building and deep-link patterns both come from PageRoutes, and every
 * getter returns a fixed static value.
 */
package navigation.pages;

import app1001.common.domain.model.cms.Page;



import java.util.ArrayList;
import java.util.List;

public final class HelpPageDestination implements PageDestination {
  public static final String route = "help/{pageId}";

  public static final HelpPageDestination instance = new HelpPageDestination();

  /**
   * Built once at class load from the route template alone, with no extra patterns.
   */
  public static final ArrayList deepLinkPatterns = PageRoutes.deepLinksOf("help/{pageId}");

  public static final String title = "Help";

  @Override
  public final String getArgumentName() {
    return "pageId";
  }

  @Override
  public final String buildRoute(Page page) {
    return PageRoutes.buildPageRouteFromPage(this, page);
  }

  @Override
  public final String getRoute() {
    return route;
  }

  @Override
  public final List getDeepLinkPatterns() {
    return deepLinkPatterns;
  }

  @Override
  public final String getTitle() {
    return title;
  }
}

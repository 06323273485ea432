package navigation.pages;

import app1001.common.domain.model.cms.Page;

import app.navigation2.NavDestination;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Contract for CMS page screens: route template, deep-link patterns, argument name and title.
 */
public interface PageDestination extends NavDestination {
  List getDeepLinkPatterns();

  String getArgumentName();

  String buildRoute(Page page);

  String getTitle();

  String getRoute();

  /**
   * The destination's route with the page's id in the slot of its argument, e.g. help/{pageId}
   * for page 42 gives help/42.
   */
  static String buildPageRouteFromPage(PageDestination destination, Page page) {
    return StringsKt.replace(destination.getRoute(), "{" + destination.getArgumentName() + "}", page.getId(), false);
  }
}

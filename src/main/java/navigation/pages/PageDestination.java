package navigation.pages;

import app1001.common.domain.model.cms.Page;

import app.navigation2.NavDestination;

import java.util.List;

/**
 * Contract for a page destination: its route template, argument name, title and deep-link
 * patterns, plus a route built from a Page.
 */
public interface PageDestination extends NavDestination {
  List getDeepLinkPatterns();

  String getArgumentName();

  String buildRoute(Page page);

  String getTitle();

  String getRoute();
}

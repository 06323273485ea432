/*
 * Singleton navigation destination titled Privacy Policy, using the route template
 * terms_and_conditions/{pageId} and the argument pageId. Route building is delegated to PageRoutes
 * with this instance, and the getters return fixed static values.
 */
package navigation.pages;

import app1001.common.domain.model.cms.Page;



import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyPolicyPage implements PageDestination {
  public static final String route = "terms_and_conditions/{pageId}";

  public static final PrivacyPolicyPage instance = new PrivacyPolicyPage();

  /**
   * Built once at class load from the route template plus the extra pattern .*privacy-policy.
   */
  public static final ArrayList deepLinkPatterns = PageRoutes.deepLinksOf("terms_and_conditions/{pageId}", CollectionsKt.listOf(".*privacy-policy"));

  public static final String title = "Privacy Policy";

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

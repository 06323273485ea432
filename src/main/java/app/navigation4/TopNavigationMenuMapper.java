/*
 * Turns a CMS top navigation menu entry into a top-level navigation item. The title, icon, page
 * and the two authentication flags are carried over, and a route string is chosen by the page's
 * template. Most templates map to a fixed route; modular pages get their id put into a route
 * pattern, and terms and help pages get a route from PageRoutes.
 */
package app.navigation4;

import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.cms.TopNavigationMenu;

import app.navigation2.TopLevelNavigationItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import navigation.pages.HelpPageDestination;
import navigation.pages.PageRoutes;

import navigation.pages.TermsAndConditionsPage;

public final class TopNavigationMenuMapper implements Mapper<TopNavigationMenu, TopLevelNavigationItem> {

    @Override
    public final TopLevelNavigationItem map(TopNavigationMenu topNavigationMenu) {
        String buildPageRouteFromPage;
        // A null menu fails here with an exception naming the parameter, before any getter runs.
        Intrinsics.checkNotNullParameter(topNavigationMenu, "topNavigationMenu");
        String title = topNavigationMenu.getTitle();
        String icon = topNavigationMenu.getIcon();
        Page page = topNavigationMenu.getPage();
        switch (topNavigationMenu.getPage().getTemplate()) {
            case MODULAR: {
                Page modularPage = topNavigationMenu.getPage();
                Intrinsics.checkNotNullParameter(modularPage, "page");
                // The id fills the placeholder by plain, case-sensitive text replacement; for
                // example an id of 42 gives page/42.
                String template = "page/{pageId}";
                String placeholder = "{pageId}";
                String id = modularPage.getId();
                buildPageRouteFromPage = StringsKt.replace(template, placeholder, id, false);
                break;
            }
            case MY_CONTENT:
                buildPageRouteFromPage = "my-content";
                break;
            case SEARCH:
                buildPageRouteFromPage = "search";
                break;
            case PROFILE:
                buildPageRouteFromPage = "profile";
                break;
            case SIGN_IN:
                // The sign-in route keeps both query placeholders unfilled in the returned string.
                buildPageRouteFromPage = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}";
                break;
            case EPG:
                buildPageRouteFromPage = "epg";
                break;
            case LANGUAGE_SELECTOR:
                buildPageRouteFromPage = "profile/languageSelection";
                break;
            case TERMS_AND_COND:
                // Terms and help routes are built by PageRoutes from a destination object and the
                // menu's own page.
                buildPageRouteFromPage = PageRoutes.buildPageRouteFromPage(TermsAndConditionsPage.instance, topNavigationMenu.getPage());
                break;
            case HELP:
                buildPageRouteFromPage = PageRoutes.buildPageRouteFromPage(HelpPageDestination.instance, topNavigationMenu.getPage());
                break;
            case DOWNLOADS:
                buildPageRouteFromPage = "downloads";
                break;
            case MORE_SETTINGS:
                buildPageRouteFromPage = "settings";
                break;
            case SUBSCRIPTION:
                buildPageRouteFromPage = "subscription";
                break;
            // Any template without a case here yields an empty route rather than an error.
            default:
                buildPageRouteFromPage = "";
                break;
        }
        // The page object is passed along with its route, so the item carries both.
        return new TopLevelNavigationItem(title, icon, page, topNavigationMenu.getHiddenWhenUserAuthenticated(), topNavigationMenu.getRequireAuthentication(), buildPageRouteFromPage, null, 192);
    }
}

@file:JvmName("PageRoutes")

package navigation.pages

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app1001.common.domain.model.cms.Page

/**
 * The route of a CMS page screen for one page: the destination's route with the page's id in
 * its argument slot (e.g. "help/{pageId}" -> "help/42").
 */
fun buildPageRouteFromPage(destination: PageDestination, page: Page): String =
    destination.route.replace("{" + destination.argumentName + "}", page.id)

/**
 * The deep links of a destination: one for its route and one for each extra pattern
 * (e.g. ".*privacy-policy").
 */
@JvmOverloads
fun deepLinksOf(route: String, extraPatterns: List<String> = emptyList()): ArrayList<NavDeepLink> {
    val deepLinks = ArrayList<NavDeepLink>()
    for (pattern in listOf(route) + extraPatterns) {
        deepLinks.add(navDeepLink { uriPattern = pattern })
    }
    return deepLinks
}

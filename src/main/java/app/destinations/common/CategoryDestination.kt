/*
 * Declares the category grid's route, its three string arguments and the deep links built from
 * that same route pattern.
 */
package app.destinations.common

import androidx.navigation.NavType
import androidx.navigation.navArgument
import navigation.pages.deepLinksOf

/** A category's grid: its id, type and title. */
object CategoryDestination {
    const val route = "category/{categoryId}?type={categoryType}&title={categoryTitle}"

    /**
     * Each name matches a placeholder in the route; the empty defaults let a link that leaves out
     * type or title still resolve.
     */
    val arguments = listOf(
        navArgument("categoryId") { type = NavType.StringType; defaultValue = "" },
        navArgument("categoryType") { type = NavType.StringType; defaultValue = "" },
        navArgument("categoryTitle") { type = NavType.StringType; defaultValue = "" },
    )

    val deepLinks = deepLinksOf(route)
}

/*
 * Declares the show details route, its five typed arguments and deep links derived from the same
 * pattern, so links and in-app navigation parse the same placeholders.
 */
package app.destinations.show

import androidx.navigation.NavType
import androidx.navigation.navArgument
import navigation.pages.deepLinksOf

/** A show's details: the show, the season and episode to open, autoPlay and coming-soon flags. */
object ShowDestination {
    const val route = "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}"

    /**
     * The two flags default to false and the three ids to empty, so a link with only the asset id
     * still resolves.
     */
    val arguments = listOf(
        navArgument("assetId") { type = NavType.StringType; defaultValue = "" },
        navArgument("seasonId") { type = NavType.StringType; defaultValue = "" },
        navArgument("episodeId") { type = NavType.StringType; defaultValue = "" },
        navArgument("autoPlay") { type = NavType.BoolType; defaultValue = false },
        navArgument("comingSoon") { type = NavType.BoolType; defaultValue = false },
    )

    val deepLinks = deepLinksOf(route)
}

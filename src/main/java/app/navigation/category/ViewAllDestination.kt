package app.navigation.category

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app1001.common.domain.model.cms.SubNavigationRoute

/**
 * The "view all" page of a row (NavGraphBuilder's section destination), registered under the
 * configuration's own route name with the row it lists: its title, query, list kind (viewAllType),
 * template and whether it holds live content.
 */
object ViewAllDestination {
    const val route = SubNavigationRoute.VIEWALL_ROUTE +
        "?title={title}&query={query}&viewAllType={viewAllType}&containerTemplate={containerTemplate}&isLiveContent={isLiveContent}"

    @JvmField
    val arguments = listOf(
        navArgument("title") { type = NavType.StringType; defaultValue = "" },
        navArgument("query") { type = NavType.StringType; defaultValue = "" },
        navArgument("viewAllType") { type = NavType.StringType; defaultValue = "" },
        navArgument("containerTemplate") { type = NavType.StringType; defaultValue = "" },
        navArgument("isLiveContent") { type = NavType.BoolType; defaultValue = false },
    )
}

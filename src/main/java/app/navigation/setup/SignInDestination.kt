package app.navigation.setup

import androidx.navigation.NavType
import androidx.navigation.navArgument
import navigation.pages.deepLinksOf

/**
 * The sign-in graph's route, with whether to go on to the subscription and whether to return to
 * the content details after signing in.
 */
object SignInDestination {
    const val route = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"

    @JvmField
    val arguments = listOf(
        navArgument("proceed_to_subscription") { type = NavType.BoolType; defaultValue = false },
        navArgument("back_to_content_details") { type = NavType.BoolType; defaultValue = false },
    )

    @JvmField
    val deepLinks = deepLinksOf(route)

    fun createRoute(proceedToSubscription: Boolean, backToContentDetails: Boolean): String =
        "sign-in?proceed_to_subscription=$proceedToSubscription&back_to_content_details=$backToContentDetails"
}

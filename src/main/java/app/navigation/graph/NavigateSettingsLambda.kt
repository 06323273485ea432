/*
 * Maps an id to one settings or account navigation on the navigator, most of them a plain route
 * string with a boolean.
 */
package app.navigation.graph

import androidx.navigation.NavOptionsBuilder
import regex.LambdaDispatcher
import app.navigation.setup.SetupNavigator
import app.navigation.setup.SignInDestination

class NavigateSettingsLambda(
    val viewModel: SetupNavigator,
    val id: Int
) : Function0<Unit> {

    /**
     * Ids 1 and 6 both open "profile/languageSelection" and differ only in the boolean passed to navigate.
     */
    override fun invoke() {
        when (id) {
            0 -> viewModel.navigate("sign-in_destination", false)
            1 -> viewModel.navigate("profile/languageSelection", true)
            // Id 2 builds its sign-in route through SignInDestination.createRoute with both flags
            // true.
            2 -> viewModel.navigate(SignInDestination.createRoute(true, true), false)
            3 -> viewModel.navigate("voucher_screen", false)
            4 -> {
                // Id 4 opens no new screen; it pops up to the voucher screen and then to the
                // subscription route.
                viewModel.popUpTo("voucher_screen", true)
                viewModel.popUpTo("subscription", true)
            }
            5 -> viewModel.navigate("subscriptionPlanRoute", false)
            6 -> viewModel.navigate("profile/languageSelection", false)
            else -> {
                // Any id outside 0 to 6 passes the sign-in route pattern, placeholders as written,
                // with LambdaDispatcher.NAVIGATE_SIGN_IN cast to a NavOptionsBuilder block.
                viewModel.navigateWithArgs(
                    "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
                    LambdaDispatcher.NAVIGATE_SIGN_IN as (NavOptionsBuilder) -> Unit
                )
            }
        }
    }
}

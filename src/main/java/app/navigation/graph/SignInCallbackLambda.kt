package app.navigation.graph

import app.navigation.setup.SetupNavigator

/**
 * The sign-in screens' next steps: kind 0 from the OTP check to creating a password, kind 1 from
 * the reset OTP to the new password, kind 2 to the reset's success screen, any other kind back to
 * the sign-in screen once the password is reset. The two flags go along.
 */
class SignInCallbackLambda(
    private val navHelper: SetupNavigator,
    private val kind: Int,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(proceedToSubscription: Boolean, backToContentDetails: Boolean) {
        val flags = "?proceed_to_subscription=$proceedToSubscription&back_to_content_details=$backToContentDetails"
        when (kind) {
            0 -> navHelper.navigate("create-password/$flags", false)
            1 -> navHelper.navigate("reset-password$flags", false)
            2 -> navHelper.navigate("reset-password-success$flags", false)
            else -> navHelper.popUpTo("sign-in_destination", false)
        }
    }
}

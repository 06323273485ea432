package app.navigation.graph

import android.net.Uri
import app.navigation.setup.SetupNavigator

/**
 * The sign-in screens' moves that carry the phone number: kind 0 to the password screen (the number
 * has a password), kind 1 to the OTP check (a code was sent), any other kind to the OTP of a
 * password reset. The two flags go along.
 */
class SignInNavigationLambda(
    private val navHelper: SetupNavigator,
    private val kind: Int,
) : (String, Boolean, Boolean) -> Unit {
    override fun invoke(phoneNumber: String, proceedToSubscription: Boolean, backToContentDetails: Boolean) {
        val screen = when (kind) {
            0 -> "password_screen"
            1 -> "otp-validation"
            else -> "otp-reset-password"
        }
        navHelper.navigate(
            screen + "/" + Uri.encode(phoneNumber) + "?proceed_to_subscription=" + proceedToSubscription +
                "&back_to_content_details=" + backToContentDetails,
            false
        )
    }
}

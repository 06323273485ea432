package app1001.common.feature.auth.phoneNumber

import app1001.common.service.login.model.AuthApiError

/** The outcome of the sign-in screen's lookup (app/auth/ui/EventCollector hands it on). */
sealed class LoginViewEffect {
    /** [phoneNumber] is known: it has a password ([hasPassword]), or its SMS code was sent. */
    data class LoginSuccess(val phoneNumber: String, val hasPassword: Boolean) : LoginViewEffect()

    /** The lookup or the SMS failed with [error]. */
    data class LoginError(val error: AuthApiError) : LoginViewEffect()
}

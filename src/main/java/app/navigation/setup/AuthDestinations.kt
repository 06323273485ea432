/*
 * Builds the argument lists of the sign-in graph's routes. flags() gives the two boolean flags,
 * phoneAndFlags() puts the phone number in front of them, and each destination object takes one
 * list when it is first used.
 */
package app.navigation.setup

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/** The route arguments of the sign-in graph: the phone number (text, "") and the two flags (false). */
@Suppress("UNCHECKED_CAST")
private fun argument(name: String, kind: Int): NamedNavArgument =
    navArgument(name, NavSetupLambda(kind) as NavArgumentBuilder.() -> Unit)

/**
 * Each call builds new argument objects, so no two destinations share an instance.
 */
private fun flags() = listOf(argument("proceed_to_subscription", 0), argument("back_to_content_details", 2))

private fun phoneAndFlags() = listOf(argument("phone_number", 1)) + flags()

/**
 * These routes carry a phone number in their path as well as the two flags.
 */
object OtpValidateDestination {
    val arguments = phoneAndFlags()
}

/**
 * These routes carry only the two flags.
 */
object CreatePasswordDestination {
    val arguments = flags()
}

object PasswordDestination {
    val arguments = phoneAndFlags()
}

object OtpResetPasswordDestination {
    val arguments = phoneAndFlags()
}

object ResetPasswordDestination {
    val arguments = flags()
}

object ResetPasswordSuccessDestination {
    val arguments = flags()
}

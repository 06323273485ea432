/*
 * Renders the sign-in screen for a back-stack entry. It reads the two navigation flags from the
 * entry's arguments, binds them into the phone-number callbacks given to SignInContent, and
 * records the Login screen view. It also logs a subscription sign-in event when proceed is set.
 */
package app.navigation.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import app1001.common.domain.model.cms.Page

import androidx.savedstate.read

import signin.SignInContent

import app.tracking.TrackScreen

@Composable
internal fun SignInNavigationContent(
    page: Page,
    entry: NavBackStackEntry,
    onSignIn: (String, Boolean, Boolean) -> Unit,
    onOtpSubmit: (String, Boolean, Boolean) -> Unit,
    onBack: () -> Unit,
    onResetPassword: () -> Unit,
    onResetPasswordNext: () -> Unit
) {
    val args = entry.arguments
    // A missing bundle or an absent key both give false, so a plain sign-in route with no query
    // behaves as a normal login.
    val proceed =
        args?.read { getBooleanOrNull("proceed_to_subscription") } ?: false
    val backToDetails =
        args?.read { getBooleanOrNull("back_to_content_details") } ?: false

    // Keyed on Unit, the event fires once each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (proceed) {
            eventTracker().track(AuthEvent.SignInForSubscription)
        }
    }

    // The navigation flags are bound to the callbacks so the screen only hands over the phone number.
    val onImSignIn = remember(onSignIn, proceed, backToDetails) {
        PhoneNumberCallback(onSignIn, proceed, backToDetails)
    }
    val onWithoutSubscription = remember(onOtpSubmit, proceed, backToDetails) {
        PhoneNumberCallback(onOtpSubmit, proceed, backToDetails)
    }
    // Keeps one close lambda across recompositions until proceed or onBack changes.
    val onClose = remember(proceed, onBack) {
        { onBack() }
    }

    SignInContent(
        content = page,
        onImSignIn = onImSignIn,
        onWithoutSubscription = onWithoutSubscription,
        onBack = onClose,
        onResetPassword = onResetPassword,
        onResetPasswordNext = onResetPasswordNext
    )
    TrackScreen("Login", "login")
}

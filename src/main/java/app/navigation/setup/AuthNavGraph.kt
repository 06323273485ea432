/*
 * Registers the seven sign-in flow destinations on a NavGraphBuilder and routes each screen's
 * outcomes to caller-supplied callbacks. Every route except sign-in declares
 * proceed_to_subscription and back_to_content_details query arguments. Three of those routes also
 * carry a phone_number path segment. Each route's argument types come from its destination
 * object's arguments list, so each route string and its list must name the same keys. AuthNavGraph
 * stores the same twelve values and replays them into authNavGraph when invoked, so the whole
 * graph can be handed around as a (NavGraphBuilder) -> Unit.
 */
package app.navigation.setup

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import app.navigation.graph.NavigationContentLambda
import app1001.common.domain.model.cms.Page

internal fun NavGraphBuilder.authNavGraph(
    page: Page,
    onSignIn: (String, Boolean, Boolean) -> Unit,
    onOtpSubmit: (String, Boolean, Boolean) -> Unit,
    onBack: () -> Unit,
    onOtpAction: () -> Unit,
    onPasswordAction: () -> Unit,
    onOtpNext: (Boolean, Boolean) -> Unit,
    onCreatePassword: (Boolean, Boolean) -> Unit,
    onPasswordSubmit: (String, Boolean, Boolean) -> Unit,
    onResetPassword: (Boolean, Boolean) -> Unit,
    onResetSuccess: (Boolean, Boolean) -> Unit,
    onResetPasswordNext: (Boolean, Boolean) -> Unit
) {
    // The sign-in route declares no arguments, so its flags come only from whatever the entry's
    // bundle holds and otherwise fall back to false. Note the renaming: onOtpAction arrives as
    // onResetPassword and onPasswordAction as onResetPasswordNext.
    composable("sign-in_destination") { entry ->
        SignInNavigationContent(
            page = page,
            entry = entry,
            onSignIn = onSignIn,
            onOtpSubmit = onOtpSubmit,
            onBack = onBack,
            onResetPassword = onOtpAction,
            onResetPasswordNext = onPasswordAction
        )
    }
    // The first commit's OTP destination content (variant 1): a right code goes on through onOtpNext,
    // back through onBack.
    val otpValidationContent = NavigationContentLambda(onOtpNext, onBack)
    // The content lambda is built once, while the graph is built, so every composition of this
    // route reuses that one instance rather than creating a new one.
    composable(
        route = "otp-validation/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = OtpValidateDestination.arguments
    ) { entry ->
        otpValidationContent(entry, currentComposer, 0)
    }
    // onCreatePassword is shared with password_screen below, so changing its behaviour affects
    // both routes.
    composable(
        route = "create-password/?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = CreatePasswordDestination.arguments
    ) { entry ->
        CreatePasswordNavigation(entry, onCreatePassword)
    }
    composable(
        route = "password_screen/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = PasswordDestination.arguments
    ) { entry ->
        PasswordNavigation(
            entry = entry,
            onCreatePassword = onCreatePassword,
            onPasswordSubmit = onPasswordSubmit,
            onBack = onBack
        )
    }
    // onResetSuccess serves both as this screen's onOtpResetPassword and as the success screen's
    // callback.
    composable(
        route = "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = OtpResetPasswordDestination.arguments
    ) { entry ->
        OtpResetPasswordNavigation(
            entry = entry,
            onNext = onResetPassword,
            onBack = onBack,
            onOtpResetPassword = onResetSuccess
        )
    }
    // No phone_number segment here, so the query string follows the route name directly.
    composable(
        route = "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = ResetPasswordDestination.arguments
    ) { entry ->
        ResetPasswordNavigation(entry, onResetPasswordNext)
    }
    // The flags received here are the ones forwarded along the reset chain through the route's
    // query arguments.
    composable(
        route = "reset-password-success?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = ResetPasswordSuccessDestination.arguments
    ) { entry ->
        ResetPasswordSuccessNavigation(entry, onResetSuccess)
    }
}

/**
 * The builder of the nested sign-in graph (NavGraphBuilder hands it the sign-in page and the
 * navigation callbacks, in [authNavGraph]'s order).
 */
class AuthNavGraph(
    private val page: Page,
    private val onSignIn: (String, Boolean, Boolean) -> Unit,
    private val onOtpSubmit: (String, Boolean, Boolean) -> Unit,
    private val onBack: () -> Unit,
    private val onOtpAction: () -> Unit,
    private val onPasswordAction: () -> Unit,
    private val onOtpNext: (Boolean, Boolean) -> Unit,
    private val onCreatePassword: (Boolean, Boolean) -> Unit,
    private val onPasswordSubmit: (String, Boolean, Boolean) -> Unit,
    private val onResetPassword: (Boolean, Boolean) -> Unit,
    private val onResetSuccess: (Boolean, Boolean) -> Unit,
    private val onResetPasswordNext: (Boolean, Boolean) -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * Arguments must follow authNavGraph's parameter order exactly. Several share the type
     * (Boolean, Boolean) -> Unit, so swapping two of them would still compile but send screens to
     * the wrong handlers.
     */
    override fun invoke(builder: NavGraphBuilder) = builder.authNavGraph(
        page, onSignIn, onOtpSubmit, onBack, onOtpAction, onPasswordAction, onOtpNext, onCreatePassword,
        onPasswordSubmit, onResetPassword, onResetSuccess, onResetPasswordNext,
    )
}

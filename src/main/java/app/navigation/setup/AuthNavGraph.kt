package app.navigation.setup

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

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
    // This route declares no arguments, so the sign-in screen's flags fall back to false when
    // absent. The OTP and password actions feed its reset callbacks.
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
    // phone_number is a path segment and must be present; the two flags are query parameters.
    // Placeholder names must match the keys in the arguments list.
    composable(
        route = "otp-validation/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = OtpValidateDestination.arguments
    ) {
        OtpConfirmationNavigation(
            onBack = onBack,
            onNext = onOtpNext
        )
    }
    composable(
        route = "create-password/?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = CreatePasswordDestination.arguments
    ) {
        CreatePasswordNavigation(onCreatePassword)
    }
    composable(
        route = "password_screen/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = PasswordDestination.arguments
    ) {
        // onCreatePassword is shared with the create-password route, so both paths report through
        // the same callback.
        PasswordNavigation(
            onCreatePassword = onCreatePassword,
            onPasswordSubmit = onPasswordSubmit,
            onBack = onBack
        )
    }
    composable(
        route = "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = OtpResetPasswordDestination.arguments
    ) {
        // onResetSuccess also handles reset-password-success, so both destinations finish through
        // one callback.
        OtpResetPasswordNavigation(
            onNext = onResetPassword,
            onBack = onBack,
            onOtpResetPassword = onResetSuccess
        )
    }
    composable(
        route = "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = ResetPasswordDestination.arguments
    ) {
        ResetPasswordNavigation(onResetPasswordNext)
    }
    composable(
        route = "reset-password-success?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
        arguments = ResetPasswordSuccessDestination.arguments
    ) {
        ResetPasswordSuccessNavigation(onResetSuccess)
    }
}

/*
 * Draws the reset-code body inside invokeComposable as one padded column: the phone number, the
 * code field, an error area, then the verify, resend and back buttons. It holds no state of its
 * own; values come from OTPResetPasswordState and the callers' callbacks. Verify is gated by the
 * separate loading flag, while resend is gated by the state's own isLoading and timer.
 */
package app.lifecycle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordState
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The reset OTP body that OtpBottomSheetContent draws (the app composable R8 merged into h2.a1_2 as H0):
 * the number the code went to, the code field, the error text, verify (waits while [loading]), resend
 * with its countdown, and back.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OtpResetPasswordContent(
    viewModel: OTPResetPasswordViewModel,
    state: OTPResetPasswordState,
    loading: Boolean,
    onCodeChanged: (Any?) -> Unit,
    onResend: () -> Unit,
    onSubmit: (Any?) -> Unit,
    phone: String,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = invokeComposable(composer, changed) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(phone)
        OutlinedTextField(value = state.code, onValueChange = onCodeChanged, isError = state.isInvalidCode)
        // The error area shows only when the code is invalid or an unknown error is set. Its
        // content is OtpScreenContent with selector 0.
        AnimatedVisibility(state.isInvalidCode || state.hasUnknownError, content = OtpScreenContent(state, 0) as @Composable AnimatedVisibilityScope.() -> Unit)
        // Verify stays disabled while loading or while no code has been typed. onSubmit always
        // receives 0.
        Button(onClick = { onSubmit(0) }, enabled = !loading && state.code.isNotEmpty()) { Text(stringResource(R.string.verify_code)) }
        // Resend is disabled while the countdown runs or the state is loading. Its label is
        // OtpScreenContent with selector 1.
        TextButton(
            onClick = onResend,
            enabled = !state.showResendTimer && !state.isLoading,
            content = OtpScreenContent(state, 1) as @Composable RowScope.() -> Unit,
        )
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

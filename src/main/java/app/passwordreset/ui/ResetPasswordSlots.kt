package app.passwordreset.ui

import androidx.compose.material3.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.auth.ui.ResetPasswordContent
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.PasswordChanged
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import app.strings.localizedString
import app1001.common.domain.model.login.PasswordRegexRule
import kotlinx.coroutines.CoroutineScope
import tv.app1001.android.R

// The slots PasswordResetContent lays out in AuthFormLayout.

/** The heading is ResetPasswordContent's own (in [ResetPasswordActions]). */
@Composable
internal fun ResetPasswordTitle() = Unit

/** The new password and its confirmation (ResetPasswordContent), each change handed to [onEvent]. */
@Composable
internal fun ResetPasswordActions(state: ResetPasswordState, onEvent: (ResetPasswordEvent) -> Unit, enabled: Boolean, onNavigate: (String) -> Unit) {
    ResetPasswordContent(state, { onEvent(PasswordChanged(it)) }, { onEvent(ConfirmPasswordChanged(it)) }, false)
}

/** The password rules, each marked when the new password passes it, and continue ([onSubmit]). */
@Composable
internal fun ResetPasswordForm(state: ResetPasswordState, scope: CoroutineScope, enabled: Boolean, focusRequester: FocusRequester, onSubmit: () -> Unit) {
    state.passwordRules.filterIsInstance<Pair<*, *>>().forEach { (rule, passed) ->
        Text((if (passed == true) "✓ " else "• ") + localizedString((rule as PasswordRegexRule).key))
    }
    Button(onClick = onSubmit, enabled = enabled && state.enableContinueButton, modifier = Modifier.focusRequester(focusRequester)) {
        Text(stringResource(R.string.continue_label))
    }
}

@Composable
internal fun ResetPasswordFooter() = Unit

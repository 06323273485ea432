/*
 * Provides Compose screens for the auth flow: a phone-number wrapper and a reset-password form
 * that reads a ResetPasswordState and reports edits through callbacks. The form shows a title, a
 * password field, a confirm field and, when the state carries one, an error line below them.
 * Neither composable holds state of its own. The caller owns the state and must pass updated
 * values back for edits to appear.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resetpassword.ResetPasswordState
import app.ui.components.PhoneNumberInput
import app.ui.compose.PasswordTextField
import app.ui.compose.getAppColors
import app.login.PhoneNumberState
import androidx.compose.ui.graphics.Color
import tv.app1001.android.R

/**
 * Thin wrapper that passes the state's phone text field value, both callbacks, the whole state and
 * the enabled flag to PhoneNumberInput.
 */
@Composable fun PhoneNumberContent(
    state: PhoneNumberState,
    onPhoneNumberChanged: (TextFieldValue) -> Unit,
    onCountryCodeChanged: (String) -> Unit,
    enabled: Boolean
) {
    PhoneNumberInput(state.userPhoneNumberTextField, onPhoneNumberChanged, onCountryCodeChanged, state, enabled)
}

@Composable fun ResetPasswordContent(
    state: ResetPasswordState,
    onPasswordChanged: (TextFieldValue) -> Unit,
    onConfirmChanged: (TextFieldValue) -> Unit,
    passwordVisible: Boolean
) {
    val password = state.passwordTextFieldValue
    val confirm = state.confirmPasswordTextFieldValue
    val authError = state.authError
    Column(
        modifier = Modifier.padding(top = 100.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.CreateNewPassword),
            color = Color(getAppColors().getColorOnAccent().toULong()),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Both fields get the same passwordVisible flag, so one visibility setting applies to both
        // of them.
        PasswordTextField(
            password,
            onPasswordChanged,
            state,
            passwordVisible,
            textFieldTag = "reset_password_tf",
            toggleIconTag = "reset_password_toggle_ic"
        )
        // The confirm field also gets its own label and state.isError, while the first field
        // relies on the component's remaining defaults.
        PasswordTextField(
            confirm,
            onConfirmChanged,
            state,
            passwordVisible,
            stringResource(R.string.confirmPassword),
            state.isError,
            "reset_password_confirm_tf",
            "reset_password_confirm_toggle_ic"
        )
        // The error text appears only when authError is set and isError is true; a non-null
        // authError with isError false shows nothing.
        if (authError != null) {
            if (state.isError) {
                val context = LocalContext.current
                val message = authError.getErrorMessage(context)
                Text(
                    text = message,
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                    color = Color(getAppColors().getError().toULong()),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

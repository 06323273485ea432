package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.resetpassword.ResetPasswordUiState
import tv.app1001.android.R

/**
 * The password field of the password forms: masked unless [passwordVisible], red while [isError]
 * (the form state's error flag unless the caller says otherwise), tagged for UI tests.
 */
@Composable
fun PasswordTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    state: ResetPasswordUiState,
    passwordVisible: Boolean,
    label: String = stringResource(R.string.password_label),
    isError: Boolean = state.isError(),
    textFieldTag: String = "",
    toggleIconTag: String = "",
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().testTag(textFieldTag),
        placeholder = { Text(label) },
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        isError = isError,
        singleLine = true,
    )
}

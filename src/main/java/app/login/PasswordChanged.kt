package app.login

import androidx.compose.ui.text.input.TextFieldValue

/** The password field of the password screen changed. */
data class PasswordChanged(val textFieldValue: TextFieldValue) : LoginEvent

package app.register

import androidx.compose.ui.text.input.TextFieldValue

/** The password field of the registration form changed (CallbackForwarder kind 16). */
data class PasswordValueChanged(val textFieldValue: TextFieldValue)

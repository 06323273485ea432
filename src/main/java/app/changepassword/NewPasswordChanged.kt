package app.changepassword

import androidx.compose.ui.text.input.TextFieldValue

/** The new-password field of the change-password form changed (CallbackForwarder kind 14). */
data class NewPasswordChanged(val textFieldValue: TextFieldValue)

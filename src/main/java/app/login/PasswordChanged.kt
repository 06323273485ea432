package app.login

import app1001.common.feature.auth.phoneNumber.LoginViewEvent

import androidx.compose.ui.text.input.TextFieldValue

/** The password field of the password screen changed. */
data class PasswordChanged(val textFieldValue: TextFieldValue) : LoginViewEvent

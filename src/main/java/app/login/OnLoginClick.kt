package app.login

import app1001.common.feature.auth.phoneNumber.LoginViewEvent

/** The sign-in button of the password screen. */
data object OnLoginClick : LoginViewEvent

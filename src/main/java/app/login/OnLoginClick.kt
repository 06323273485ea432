package app.login

/** The continue button of the sign-in screen and the sign-in button of the password screen. */
data object OnLoginClick : LoginEvent

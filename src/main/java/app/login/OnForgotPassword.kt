package app.login

import app1001.common.feature.auth.phoneNumber.LoginViewEvent

/** "Forgot password" on the password screen: a reset code is sent and the reset OTP screen opens. */
class OnForgotPassword : LoginViewEvent

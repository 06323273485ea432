package app.login

/** "Forgot password" on the password screen: a reset code is sent and the reset OTP screen opens. */
class OnForgotPassword : LoginEvent

package resend

/**
 * The countdown beside the resend-code label of the reset OTP screen, as OtpScreenContent creates it
 * (`ResendCodeContent(state, 25)`): R8's name for [app.ui.lambda2.ComposeLambda], whose kind 25 draws it.
 */
typealias ResendCodeContent = app.ui.lambda2.ComposeLambda

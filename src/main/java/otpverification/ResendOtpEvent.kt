package otpverification

import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordEvent

/** A new code goes to [phoneNumber] and the countdown starts again. */
data class ResendOtpEvent(val phoneNumber: String) : OTPResetPasswordEvent

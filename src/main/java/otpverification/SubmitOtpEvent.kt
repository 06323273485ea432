package otpverification

import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordEvent

/** The typed code is checked as the reset code of [phoneNumber]. */
data class SubmitOtpEvent(val phoneNumber: String) : OTPResetPasswordEvent

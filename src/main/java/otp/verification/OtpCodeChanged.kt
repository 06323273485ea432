package otp.verification

import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordEvent

/** The reset OTP screen's code field changed. */
data class OtpCodeChanged(val code: String) : OTPResetPasswordEvent

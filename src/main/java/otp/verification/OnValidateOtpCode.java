/*
 * Carries a phone number to OtpViewModel.handleEvent, which sends an otp_signup tracking event and
 * then runs VerifyCodeCoroutine with that number through launchWithLoading. A null number is
 * rejected, and equality and hashing use only the phone number.
 */
package otp.verification;

import kotlin.jvm.internal.Intrinsics;

public final class OnValidateOtpCode implements OtpEvent {
    public final String phoneNumber;

    public OnValidateOtpCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnValidateOtpCode)) {
            return false;
        }
        OnValidateOtpCode onValidateOtpCode = (OnValidateOtpCode) obj;
        return Intrinsics.areEqual(this.phoneNumber, onValidateOtpCode.phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        // The text form writes OTP in capitals, unlike the class name, so it will not match the
        // class name in a text search.
        return new StringBuilder("OnValidateOTPCode(phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}

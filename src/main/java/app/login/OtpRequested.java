package app.login;

import kotlin.jvm.internal.Intrinsics;

/**
 * Effect of the sign-in screen: the SMS code went out to phoneNumber, whose account has no password (or
 * which has no account yet), so the OTP screen opens for it.
 */
public final class OtpRequested implements PhoneNumberEvent {
    public final String phoneNumber;

    public OtpRequested(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OtpRequested && Intrinsics.areEqual(this.phoneNumber, ((OtpRequested) obj).phoneNumber));
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "OtpRequested(phoneNumber=" + this.phoneNumber + ")";
    }
}

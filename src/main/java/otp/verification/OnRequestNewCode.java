/*
 * Carries a phone number to OtpViewModel.handleEvent, which launches SendSmsCoroutine with that
 * number in the view-model scope. A null number is rejected in the constructor. Equality and
 * hashing use only the number, so two requests for the same number are equal.
 */
package otp.verification;

import kotlin.jvm.internal.Intrinsics;

public final class OnRequestNewCode implements OtpEvent {
    public final String phoneNumber;

    public OnRequestNewCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRequestNewCode)) {
            return false;
        }
        OnRequestNewCode onRequestNewCode = (OnRequestNewCode) obj;
        return Intrinsics.areEqual(this.phoneNumber, onRequestNewCode.phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnRequestNewCode(phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}

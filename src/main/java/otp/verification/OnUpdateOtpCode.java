/*
 * Carries the code the user entered. OtpViewModel.handleEvent stores it as the state's code and
 * leaves every other field unchanged. A null code is rejected, and equality and hashing depend on
 * the code alone.
 */
package otp.verification;

import kotlin.jvm.internal.Intrinsics;

public final class OnUpdateOtpCode implements OtpEvent {
    public final String code;

    public OnUpdateOtpCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnUpdateOtpCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, ((OnUpdateOtpCode) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnUpdateOTPCode(code=").append(this.code).append(")").toString();
    }
}

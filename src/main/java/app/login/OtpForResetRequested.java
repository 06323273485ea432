/*
 * Immutable phone-number event holding one number string. Equality and hash go by that string
 * alone, so two events with the same number are interchangeable.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class OtpForResetRequested implements PhoneNumberEvent {
    public final String phoneNumber;

    public OtpForResetRequested(String phoneNumber) {
        // A null number is rejected here, which the unchecked hashCode call relies on.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpForResetRequested)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, ((OtpForResetRequested) obj).phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label carries an On prefix that the class name lacks.
        StringBuilder sb = new StringBuilder("OnOtpForResetRequested(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(")");
        return sb.toString();
    }
}

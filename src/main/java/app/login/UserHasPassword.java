/*
 * Immutable phone-number event holding one number. Equality and hash go by that string alone, and
 * toString prints it under an On-prefixed label.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class UserHasPassword implements PhoneNumberEvent {
    public final String phoneNumber;

    public UserHasPassword(String phoneNumber) {
        // Null is refused at construction, so the unchecked hashCode call cannot hit a null field.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserHasPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, ((UserHasPassword) obj).phoneNumber)) {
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
        StringBuilder sb = new StringBuilder("OnUserHasPassword(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(")");
        return sb.toString();
    }
}

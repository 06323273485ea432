/*
 * Event that carries the confirm-password field's latest TextFieldValue; equality, hashing and the
 * string form all come from that one value, so events with equal text, selection and composition
 * are equal.
 */
package app.resetpassword;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordChanged implements ResetPasswordEvent {

    public final TextFieldValue textFieldValue;

    public ConfirmPasswordChanged(TextFieldValue textFieldValue) {
        // A null value fails here, with the parameter name in the exception message.
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.textFieldValue = textFieldValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmPasswordChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.textFieldValue, ((ConfirmPasswordChanged) other).textFieldValue);
    }

    public final int hashCode() {
        return this.textFieldValue.hashCode();
    }

    public final String toString() {
        return "ConfirmPasswordChanged(textFieldValue=" + this.textFieldValue + ")";
    }
}

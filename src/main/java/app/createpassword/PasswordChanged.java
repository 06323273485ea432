/*
 * Event carrying the password field's new TextFieldValue. It holds only that value, and equals,
 * hashCode and toString all derive from it, so two events with equal values are interchangeable.
 */
package app.createpassword;

import app1001.common.feature.auth.createPassword.CreatePasswordEvent;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.input.TextFieldValue;
public final class PasswordChanged implements CreatePasswordEvent {
    public final TextFieldValue textFieldValue;

    /**
     * Rejects a null value, so equals and hashCode can use the field without null checks.
     */
    public PasswordChanged(TextFieldValue textFieldValue) {
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged passwordChanged = (PasswordChanged) obj;
        if (!Intrinsics.areEqual(this.textFieldValue, passwordChanged.textFieldValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.textFieldValue.hashCode();
    }

    @Override
    public final String toString() {
        return "PasswordChanged(textFieldValue=" + this.textFieldValue + ")";
    }
}

/*
 * Login view event that wraps the latest TextFieldValue of a text field, giving it value semantics
 * so equal edits compare and hash alike.
 */
package app.login;

import app1001.common.feature.auth.phoneNumber.LoginViewEvent;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash delegate entirely to the TextFieldValue value. toString embeds that value's own
 * toString.
 */
public final class UsernameTextChange implements LoginViewEvent {
    /**
     * Never null after construction. The value includes the selection and composition
     * TextFieldValue holds, so the same text with a different cursor makes a different event.
     */
    public final TextFieldValue textFieldValue;

    public UsernameTextChange(TextFieldValue textFieldValue) {
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameTextChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textFieldValue, ((UsernameTextChange) obj).textFieldValue)) {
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
        return "OnUsernameTextChange(textFieldValue=" + this.textFieldValue + ')';
    }
}

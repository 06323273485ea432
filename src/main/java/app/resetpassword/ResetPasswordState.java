/*
 * Immutable snapshot of the reset-password form: both passwords as strings and as text field
 * values, validity and match flags, a success flag, an optional error, the rule list and the
 * continue-button flag. New snapshots come either from copy, where a bitmask picks which fields
 * keep their old values, or from the masked constructor, which fills in defaults. equals, hashCode
 * and toString cover all eleven fields, so a state flow holding these states sees a change
 * whenever any field differs.
 */
package app.resetpassword;

import app1001.common.service.login.model.PasswordInputError;

import java.util.List;

import app.login.TextFieldValues;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordState implements ResetPasswordUiState {

    /**
     * Mask 2047 sets bits 1 to 1024, so every field this overload can default gets its default:
     * empty strings, empty text field values and EmptyList rules.
     */
    public static final ResetPasswordState INSTANCE = new ResetPasswordState(null, null, 2047);

    public final boolean isError;
    public final String password;
    public final String confirmPassword;
    public final TextFieldValue passwordTextFieldValue;
    public final TextFieldValue confirmPasswordTextFieldValue;
    public final boolean isPasswordValid;
    public final boolean isPasswordAndConfirmPasswordSame;
    public final boolean isPasswordResetSuccess;
    /**
     * The only reference field that may be null; equals compares it with the null-aware areEqual,
     * and hashCode counts null as 0.
     */
    public final PasswordInputError authError;
    public final List passwordRules;
    public final boolean enableContinueButton;

    /**
     * All five non-null reference fields are checked here, so any path that builds a state,
     * including copy, fails fast on a null password, confirmPassword, text field value or rule
     * list.
     */
    public ResetPasswordState(boolean isError, String password, String confirmPassword, TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, boolean isPasswordValid, boolean isPasswordAndConfirmPasswordSame, boolean isPasswordResetSuccess, PasswordInputError authError, List passwordRules, boolean enableContinueButton) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(passwordTextFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(confirmPasswordTextFieldValue, "confirmPasswordTextFieldValue");
        Intrinsics.checkNotNullParameter(passwordRules, "passwordRules");
        this.isError = isError;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.passwordTextFieldValue = passwordTextFieldValue;
        this.confirmPasswordTextFieldValue = confirmPasswordTextFieldValue;
        this.isPasswordValid = isPasswordValid;
        this.isPasswordAndConfirmPasswordSame = isPasswordAndConfirmPasswordSame;
        this.isPasswordResetSuccess = isPasswordResetSuccess;
        this.authError = authError;
        this.passwordRules = passwordRules;
        this.enableContinueButton = enableContinueButton;
    }

    /**
     * Only bits 2, 4, 8, 16 and 512 are read; the booleans always start false and authError starts
     * null. Bits 2, 4 and 512 must be set, because if any of them is clear, a null reaches a field
     * that the main constructor rejects.
     */
    public ResetPasswordState(TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, int mask) {
        this(false, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? TextFieldValues.textFieldValue("") : passwordTextFieldValue, (mask & 16) != 0 ? TextFieldValues.textFieldValue("") : confirmPasswordTextFieldValue, false, false, false, null, (mask & 512) != 0 ? EmptyList.INSTANCE : null, false);
    }

    /**
     * Mask bits 1 through 1024 follow the field declaration order; a set bit keeps the field from
     * state and a clear bit takes the argument. Mask 2047 returns a state equal to the given one,
     * and mask 2046 keeps every field except isError, which then comes from the argument.
     */
    public static ResetPasswordState copy(ResetPasswordState state, boolean isError, String password, TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, boolean isPasswordValid, boolean isPasswordAndConfirmPasswordSame, PasswordInputError authError, List passwordRules, boolean enableContinueButton, int mask) {
        if ((mask & 1) != 0) {
            isError = state.isError;
        }
        if ((mask & 2) != 0) {
            password = state.password;
        }
        // confirmPassword has no parameter, so if bit 4 is clear it becomes null and the
        // constructor rejects it.
        String confirmPassword = (mask & 4) != 0 ? state.confirmPassword : null;
        if ((mask & 8) != 0) {
            passwordTextFieldValue = state.passwordTextFieldValue;
        }
        if ((mask & 16) != 0) {
            confirmPasswordTextFieldValue = state.confirmPasswordTextFieldValue;
        }
        if ((mask & 32) != 0) {
            isPasswordValid = state.isPasswordValid;
        }
        if ((mask & 64) != 0) {
            isPasswordAndConfirmPasswordSame = state.isPasswordAndConfirmPasswordSame;
        }
        // isPasswordResetSuccess has no parameter either: if bit 128 is clear, the copy resets it
        // to false.
        boolean isPasswordResetSuccess = (mask & 128) != 0 ? state.isPasswordResetSuccess : false;
        if ((mask & 256) != 0) {
            authError = state.authError;
        }
        if ((mask & 512) != 0) {
            passwordRules = state.passwordRules;
        }
        if ((mask & 1024) != 0) {
            enableContinueButton = state.enableContinueButton;
        }
        return new ResetPasswordState(isError, password, confirmPassword, passwordTextFieldValue, confirmPasswordTextFieldValue, isPasswordValid, isPasswordAndConfirmPasswordSame, isPasswordResetSuccess, authError, passwordRules, enableContinueButton);
    }

    /**
     * Exposes the isError field through ResetPasswordUiState.
     */
    @Override
    public final boolean isError() {
        return this.isError;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordState)) {
            return false;
        }
        ResetPasswordState that = (ResetPasswordState) other;
        // Fields are compared in declaration order and the first difference ends the check;
        // references go through the null-aware areEqual.
        if (this.isError != that.isError) {
            return false;
        } else if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
        } else if (!Intrinsics.areEqual(this.confirmPassword, that.confirmPassword)) {
            return false;
        } else if (!Intrinsics.areEqual(this.passwordTextFieldValue, that.passwordTextFieldValue)) {
            return false;
        } else if (!Intrinsics.areEqual(this.confirmPasswordTextFieldValue, that.confirmPasswordTextFieldValue)) {
            return false;
        } else if (this.isPasswordValid != that.isPasswordValid) {
            return false;
        } else if (this.isPasswordAndConfirmPasswordSame != that.isPasswordAndConfirmPasswordSame) {
            return false;
        } else if (this.isPasswordResetSuccess != that.isPasswordResetSuccess) {
            return false;
        } else if (!Intrinsics.areEqual(this.authError, that.authError)) {
            return false;
        } else if (!Intrinsics.areEqual(this.passwordRules, that.passwordRules)) {
            return false;
        } else {
            return this.enableContinueButton == that.enableContinueButton;
        }
    }

    public final int hashCode() {
        int result;
        // Folds hash*31 + field over the fields in declaration order, regrouped across the steps,
        // and wraps silently on overflow. If isError is false, Boolean.hashCode gives 1237, and an
        // empty password (hash 0) makes the next line yield 1237*31*31 = 1188757.
        result = Boolean.hashCode(this.isError);
        result = (result * 31 + this.password.hashCode()) * 31;
        result = (result + this.confirmPassword.hashCode()) * 31;
        result = this.passwordTextFieldValue.hashCode() + result;
        result = this.confirmPasswordTextFieldValue.hashCode() + result * 31;
        result = (result * 31 + Boolean.hashCode(this.isPasswordValid)) * 31;
        result = (result + Boolean.hashCode(this.isPasswordAndConfirmPasswordSame)) * 31;
        result = (result + Boolean.hashCode(this.isPasswordResetSuccess)) * 31;
        // A null authError contributes 0, consistent with equals, which treats two nulls as equal.
        result = (result + (this.authError == null ? 0 : this.authError.hashCode())) * 31;
        result = (result + this.passwordRules.hashCode()) * 31;
        return Boolean.hashCode(this.enableContinueButton) + result;
    }

    public final String toString() {
        // Lists all eleven fields in declaration order, printing both password strings and both
        // text field values as they are.
        return new StringBuilder("ResetPasswordState(isError=").append(this.isError).append(", password=").append(this.password).append(", confirmPassword=").append(this.confirmPassword).append(", passwordTextFieldValue=").append(this.passwordTextFieldValue).append(", confirmPasswordTextFieldValue=").append(this.confirmPasswordTextFieldValue).append(", isPasswordValid=").append(this.isPasswordValid).append(", isPasswordAndConfirmPasswordSame=").append(this.isPasswordAndConfirmPasswordSame).append(", isPasswordResetSuccess=").append(this.isPasswordResetSuccess).append(", authError=").append(this.authError).append(", passwordRules=").append(this.passwordRules).append(", enableContinueButton=").append(this.enableContinueButton).append(")").toString();
    }
}

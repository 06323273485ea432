/*
 * Holds the create-password screen's state as an immutable value: the typed password and its text
 * field, the validity and success flags, an optional AuthApiError, the password rules list, and
 * flags for loading, skip, rule display and the continue button. New states come from copy, which
 * takes a bitmask choosing which fields to keep from an existing state. Equality, hashing and
 * toString cover all eleven fields, so two states are equal only when every field matches.
 */
package app.createpassword;

import app1001.common.service.login.model.AuthApiError;

import java.util.List;

import app.login.TextFieldValues;
import app.resetpassword.ResetPasswordUiState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.EmptyList;

public final class CreatePasswordState implements ResetPasswordUiState {
    /**
     * Mask 2047 has all eleven low bits set; the short constructor only looks at bits 2, 4 and 64.
     * That gives an empty password, a text field of "" and an empty rules list, with every flag
     * false and no error.
     */
    public static final CreatePasswordState EMPTY = new CreatePasswordState(null, 2047);
    public final boolean isError;
    public final String password;
    public final TextFieldValue passwordTextFieldValue;
    public final boolean isPasswordValid;
    public final boolean isPasswordCreateSuccess;
    /**
     * Null when there is no authentication error; equals and hashCode treat two nulls as equal.
     */
    public final AuthApiError authError;
    public final List passwordRules;
    public final boolean showInvalidRules;
    public final boolean isLoading;
    public final boolean isSkipForNow;
    public final boolean isContinueButtonEnable;

    /**
     * Bits 2 and 64 must be set, and bit 4 too unless textFieldValue is non-null; otherwise null
     * reaches the main constructor's null checks and it throws.
     */
    public CreatePasswordState(TextFieldValue textFieldValue, int mask) {
        this(false, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? TextFieldValues.textFieldValue("") : textFieldValue, false, false, null, (mask & 64) != 0 ? EmptyList.INSTANCE : null, false, false, false, false);
    }

    /**
     * password, textFieldValue and passwordRules must be non-null; authApiError may be null.
     */
    public CreatePasswordState(boolean z, String password, TextFieldValue textFieldValue, boolean z2, boolean z3, AuthApiError authApiError, List passwordRules, boolean z4, boolean z5, boolean z6, boolean z7) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(textFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(passwordRules, "passwordRules");
        this.isError = z;
        this.password = password;
        this.passwordTextFieldValue = textFieldValue;
        this.isPasswordValid = z2;
        this.isPasswordCreateSuccess = z3;
        this.authError = authApiError;
        this.passwordRules = passwordRules;
        this.showInvalidRules = z4;
        this.isLoading = z5;
        this.isSkipForNow = z6;
        this.isContinueButtonEnable = z7;
    }

    /**
     * Each set bit of i keeps that field from state; each clear bit takes the argument. The bits
     * are: 1 isError, 2 password, 4 text field, 8 valid, 16 create success, 32 error, 64 rules,
     * 128 showInvalidRules, 256 loading, 512 skip, 1024 continue button. For example, i = 2045
     * clears only bit 2, so only the password is replaced.
     */
    public static CreatePasswordState copy(CreatePasswordState state, String str, TextFieldValue textFieldValue, boolean z, AuthApiError authApiError, List list, boolean z2, boolean z3, int i) {
        TextFieldValue textFieldValue2;
        AuthApiError authApiError2;
        List list2;
        String str2;
        boolean z4;
        // isError, isPasswordCreateSuccess, isLoading and isSkipForNow have no argument: a clear
        // bit resets them to false instead of taking a new value.
        boolean z5 = (i & 1) != 0 ? state.isError : false;
        if ((i & 2) != 0) {
            str2 = state.password;
        } else {
            str2 = str;
        }
        if ((i & 4) != 0) {
            textFieldValue2 = state.passwordTextFieldValue;
        } else {
            textFieldValue2 = textFieldValue;
        }
        if ((i & 8) != 0) {
            z4 = state.isPasswordValid;
        } else {
            z4 = z;
        }
        boolean z6 = (i & 16) != 0 ? state.isPasswordCreateSuccess : false;
        if ((i & 32) != 0) {
            authApiError2 = state.authError;
        } else {
            authApiError2 = authApiError;
        }
        if ((i & 64) != 0) {
            list2 = state.passwordRules;
        } else {
            list2 = list;
        }
        boolean z7;
        boolean z8 = (i & 128) != 0 ? state.showInvalidRules : z2;
        boolean z9 = (i & 256) != 0 ? state.isLoading : false;
        boolean z10 = (i & 512) != 0 ? state.isSkipForNow : false;
        if ((i & 1024) != 0) {
            z7 = state.isContinueButtonEnable;
        } else {
            z7 = z3;
        }
        // A kept passwordRules is passed on as the same list object.
        return new CreatePasswordState(z5, str2, textFieldValue2, z4, z6, authApiError2, list2, z8, z9, z10, z7);
    }

    @Override
    public final boolean isError() {
        return this.isError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePasswordState)) {
            return false;
        }
        CreatePasswordState createPasswordState = (CreatePasswordState) obj;
        if (this.isError != createPasswordState.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, createPasswordState.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordTextFieldValue, createPasswordState.passwordTextFieldValue)) {
            return false;
        }
        if (this.isPasswordValid != createPasswordState.isPasswordValid) {
            return false;
        }
        if (this.isPasswordCreateSuccess != createPasswordState.isPasswordCreateSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authError, createPasswordState.authError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordRules, createPasswordState.passwordRules)) {
            return false;
        }
        if (this.showInvalidRules != createPasswordState.showInvalidRules) {
            return false;
        }
        if (this.isLoading != createPasswordState.isLoading) {
            return false;
        }
        if (this.isSkipForNow != createPasswordState.isSkipForNow) {
            return false;
        }
        if (this.isContinueButtonEnable != createPasswordState.isContinueButtonEnable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields that equals compares, with a
        // null authError counting as 0, so equal states hash equally.
        int hashCode = Boolean.hashCode(this.isError) * 31;
        int iJ = (hashCode + this.password.hashCode()) * 31;
        int hashCode2 = (this.passwordTextFieldValue.hashCode() + iJ) * 31;
        int iL = (hashCode2 + Boolean.hashCode(this.isPasswordValid)) * 31;
        int iL2 = (iL + Boolean.hashCode(this.isPasswordCreateSuccess)) * 31;
        AuthApiError authApiError = this.authError;
        int hashCode3 = (iL2 + (authApiError == null ? 0 : authApiError.hashCode())) * 31;
        int iC = (hashCode3 + this.passwordRules.hashCode()) * 31;
        int iL3 = (iC + Boolean.hashCode(this.showInvalidRules)) * 31;
        int iL4 = (iL3 + Boolean.hashCode(this.isLoading)) * 31;
        int iL5 = (iL4 + Boolean.hashCode(this.isSkipForNow)) * 31;
        return Boolean.hashCode(this.isContinueButtonEnable) + iL5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreatePasswordState(isError=");
        sb.append(this.isError);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordTextFieldValue=");
        sb.append(this.passwordTextFieldValue);
        sb.append(", isPasswordValid=");
        sb.append(this.isPasswordValid);
        sb.append(", isPasswordCreateSuccess=");
        sb.append(this.isPasswordCreateSuccess);
        sb.append(", authError=");
        sb.append(this.authError);
        sb.append(", passwordRules=");
        sb.append(this.passwordRules);
        sb.append(", showInvalidRules=");
        sb.append(this.showInvalidRules);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSkipForNow=");
        sb.append(this.isSkipForNow);
        sb.append(", isContinueButtonEnable=");
        sb.append(this.isContinueButtonEnable);
        sb.append(")");
        return sb.toString();
    }
}

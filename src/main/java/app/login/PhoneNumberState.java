/*
 * Immutable snapshot of the phone login screen with ten fields. It is built either from defaults
 * through a bitmask constructor or by copying an existing state through copy$default, where a set
 * bit keeps the old field and a clear bit takes the new value. The update coroutines in this
 * package read the current state from a MutableStateFlow, call copy$default and retry
 * compareAndSet, so equals governs when a swap succeeds.
 */
package app.login;

import app1001.common.domain.model.account.Provider;
import app1001.common.service.login.model.AuthApiError;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberState {
    /**
     * Mask 1023 fills every defaulted field: an empty text field, an empty country code, no auth
     * error, EmptyList as country data and Provider.UNKNOWN. The flags are false and both validity
     * values are null.
     */
    public static final PhoneNumberState INITIAL = new PhoneNumberState(null, null, 1023);
    /**
     * Nullable. Any copy$default mask with bit 64 clear replaces it with the argument, and the
     * update coroutines here pass null to clear it.
     */
    public final AuthApiError authError;
    public final String countryCode;
    /**
     * Holds CountryItem entries after CountryListRefresh runs and EmptyList in INITIAL; never
     * null, as the constructor checks.
     */
    public final List countryData;
    public final boolean isLoading;
    public final boolean isPhoneNumberValidated;
    public final boolean isSsoLoginError;
    /**
     * Both validity values are nullable. copy$default can only keep them (bits 16 and 32) or reset
     * them to null; it has no way to set true or false.
     */
    public final Boolean isValidUsername;
    public final Boolean isValidPassword;
    public final Provider provider;
    public final TextFieldValue userPhoneNumberTextField;

    // mask bits set select the default value of the matching field
    public PhoneNumberState(AuthApiError.UnknownError authError, List countryData, int mask) {
        this(false, false, (mask & 4) != 0 ? TextFieldValues.textFieldValue("") : null, (mask & 8) != 0 ? "" : null, null, null,
                (mask & 64) != 0 ? null : authError, (mask & 128) != 0 ? EmptyList.INSTANCE : countryData,
                (mask & 256) != 0 ? Provider.UNKNOWN : null, false);
    }

    public PhoneNumberState(boolean isPhoneNumberValidated, boolean isSsoLoginError, TextFieldValue userPhoneNumberTextFieldValue, String countryCodeValue, Boolean isValidUsername, Boolean isValidPassword, AuthApiError authError, List countryData, Provider provider, boolean isLoading) {
        // All four non-null fields are checked before any field is written, so a failing check
        // throws before the object is usable.
        Intrinsics.checkNotNullParameter(userPhoneNumberTextFieldValue, "userPhoneNumberTextFieldValue");
        Intrinsics.checkNotNullParameter(countryCodeValue, "countryCodeValue");
        Intrinsics.checkNotNullParameter(countryData, "countryData");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.isPhoneNumberValidated = isPhoneNumberValidated;
        this.isSsoLoginError = isSsoLoginError;
        this.userPhoneNumberTextField = userPhoneNumberTextFieldValue;
        this.countryCode = countryCodeValue;
        this.isValidUsername = isValidUsername;
        this.isValidPassword = isValidPassword;
        this.authError = authError;
        this.countryData = countryData;
        this.provider = provider;
        this.isLoading = isLoading;
    }

    /**
     * Bits map to parameters in the main constructor's order: 1 validated, 2 SSO error, 4 text
     * field, 8 country code, 16 and 32 the validity values, 64 auth error, 128 country data, 256
     * provider, 512 loading. For example, mask 895 has only bit 128 clear, so countryData comes
     * from the argument and everything else is kept.
     */
    public static PhoneNumberState copy$default(PhoneNumberState state, boolean isPhoneNumberValidated, TextFieldValue textFieldValue, String countryCodeValue, AuthApiError authError, ArrayList countryData, Provider provider, int mask) {
        boolean newValidated;
        boolean newSsoLoginError;
        TextFieldValue newTextField;
        String newCountryCode;
        Boolean newValidUsername;
        Boolean newValidPassword;
        AuthApiError newAuthError;
        List newCountryData;
        Provider newProvider;
        boolean newLoading;
        if ((mask & 1) != 0) {
            newValidated = state.isPhoneNumberValidated;
        } else {
            newValidated = isPhoneNumberValidated;
        }
        if ((mask & 2) != 0) {
            newSsoLoginError = state.isSsoLoginError;
        } else {
            // Bits 2, 16, 32 and 512 have no parameter. A clear bit resets that field to false or
            // null instead of taking a value.
            newSsoLoginError = false;
        }
        if ((mask & 4) != 0) {
            newTextField = state.userPhoneNumberTextField;
        } else {
            newTextField = textFieldValue;
        }
        if ((mask & 8) != 0) {
            newCountryCode = state.countryCode;
        } else {
            newCountryCode = countryCodeValue;
        }
        if ((mask & 16) != 0) {
            newValidUsername = state.isValidUsername;
        } else {
            newValidUsername = null;
        }
        if ((mask & 32) != 0) {
            newValidPassword = state.isValidPassword;
        } else {
            newValidPassword = null;
        }
        if ((mask & 64) != 0) {
            newAuthError = state.authError;
        } else {
            newAuthError = authError;
        }
        if ((mask & 128) != 0) {
            newCountryData = state.countryData;
        } else {
            newCountryData = countryData;
        }
        if ((mask & 256) != 0) {
            newProvider = state.provider;
        } else {
            newProvider = provider;
        }
        if ((mask & 512) != 0) {
            newLoading = state.isLoading;
        } else {
            newLoading = false;
        }
        // Throws NullPointerException when state is null, even for a mask that read nothing from
        // it.
        state.getClass();
        // A clear bit paired with a null argument for one of these four fields fails here, for
        // example mask 1015 with a null countryCodeValue.
        Intrinsics.checkNotNullParameter(newTextField, "userPhoneNumberTextFieldValue");
        Intrinsics.checkNotNullParameter(newCountryCode, "countryCodeValue");
        Intrinsics.checkNotNullParameter(newCountryData, "countryData");
        Intrinsics.checkNotNullParameter(newProvider, "provider");
        return new PhoneNumberState(newValidated, newSsoLoginError, newTextField, newCountryCode, newValidUsername, newValidPassword, newAuthError, newCountryData, newProvider, newLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberState)) {
            return false;
        }
        PhoneNumberState phoneNumberState = (PhoneNumberState) obj;
        // Fields are compared in declaration order. Nullable ones go through Intrinsics.areEqual,
        // which treats two nulls as equal, and provider is compared by reference.
        if (this.isPhoneNumberValidated != phoneNumberState.isPhoneNumberValidated) {
            return false;
        }
        if (this.isSsoLoginError != phoneNumberState.isSsoLoginError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPhoneNumberTextField, phoneNumberState.userPhoneNumberTextField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, phoneNumberState.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValidUsername, phoneNumberState.isValidUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValidPassword, phoneNumberState.isValidPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authError, phoneNumberState.authError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryData, phoneNumberState.countryData)) {
            return false;
        }
        if (this.provider != phoneNumberState.provider) {
            return false;
        }
        if (this.isLoading != phoneNumberState.isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int usernameCode;
        int passwordCode;
        // A 31-multiplier chain over the same ten fields as equals, with null fields adding 0, so
        // equal states hash alike. With both flags false, this first step gives (1237*31+1237)*31
        // = 1227104.
        int ssoHash = (Boolean.hashCode(this.isPhoneNumberValidated) * 31 + Boolean.hashCode(this.isSsoLoginError)) * 31;
        int countryCodeHash = ((this.userPhoneNumberTextField.hashCode() + ssoHash) * 31 + this.countryCode.hashCode()) * 31;
        Boolean validUsername = this.isValidUsername;
        int authErrorCode = 0;
        if (validUsername == null) {
            usernameCode = 0;
        } else {
            usernameCode = validUsername.hashCode();
        }
        int usernameHash = (countryCodeHash + usernameCode) * 31;
        Boolean validPassword = this.isValidPassword;
        if (validPassword == null) {
            passwordCode = 0;
        } else {
            passwordCode = validPassword.hashCode();
        }
        int passwordHash = (usernameHash + passwordCode) * 31;
        AuthApiError error = this.authError;
        if (error != null) {
            authErrorCode = error.hashCode();
        }
        // Overflow wraps silently, as in any Java int hash.
        return Boolean.hashCode(this.isLoading) + ((this.provider.hashCode() + ((passwordHash + authErrorCode) * 31 + this.countryData.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        // The labels use the constructor parameter names userPhoneNumberTextFieldValue and
        // countryCodeValue, not the field names.
        StringBuilder sb = new StringBuilder("PhoneNumberState(isPhoneNumberValidated=");
        sb.append(this.isPhoneNumberValidated);
        sb.append(", isSsoLoginError=");
        sb.append(this.isSsoLoginError);
        sb.append(", userPhoneNumberTextFieldValue=");
        sb.append(this.userPhoneNumberTextField);
        sb.append(", countryCodeValue=");
        sb.append(this.countryCode);
        sb.append(", isValidUsername=");
        sb.append(this.isValidUsername);
        sb.append(", isValidPassword=");
        sb.append(this.isValidPassword);
        sb.append(", authError=");
        sb.append(this.authError);
        sb.append(", countryData=");
        sb.append(this.countryData);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(")");
        return sb.toString();
    }
}

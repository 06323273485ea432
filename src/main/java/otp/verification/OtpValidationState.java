/*
 * Immutable state for OTP verification, kept in OtpViewModel's MutableStateFlow. It holds the
 * entered code and its text field value, validation and request flags, the countdown timer, a
 * recaptcha token and a loading flag. No instance is ever changed: copy$default builds a new one
 * from an existing state and a bit mask, and the view model swaps it in with compareAndSet. equals
 * and hashCode cover all eleven fields, so a copy that changes nothing equals its source.
 */
package otp.verification;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import app.login.TextFieldValues;

public final class OtpValidationState {
    /**
     * Initial value of OtpViewModel's state flow: code and token empty, every flag false, timer 0.
     */
    public static final OtpValidationState DEFAULT = new OtpValidationState();
    public final String code;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isOtpRequestError;
    public final boolean isOtpRequestLoading;
    public final boolean isOtpRequestSuccess;
    public final boolean isPhoneValidated;
    public final String recaptchaToken;
    public final boolean startCountDown;
    public final int timerValue;
    public final TextFieldValue userOTPTextFieldValue;

    public OtpValidationState() {
        // Arguments follow the eleven-parameter constructor's order: empty code, two false flags,
        // a text field value built from an empty string, three false request flags, timer 0,
        // countdown off, empty token, not loading.
        this("", false, false, TextFieldValues.textFieldValue(""), false, false, false, 0, false, "", false);
    }

    /**
     * The three reference fields are checked for null before any field is set, so a null code,
     * text field value or token throws.
     */
    public OtpValidationState(String code, boolean isPhoneValidated, boolean isError, TextFieldValue userOTPTextFieldValue, boolean isOtpRequestSuccess, boolean isOtpRequestLoading, boolean isOtpRequestError, int timerValue, boolean startCountDown, String recaptchaToken, boolean isLoading) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(userOTPTextFieldValue, "userOTPTextFieldValue");
        Intrinsics.checkNotNullParameter(recaptchaToken, "recaptchaToken");
        this.code = code;
        this.isPhoneValidated = isPhoneValidated;
        this.isError = isError;
        this.userOTPTextFieldValue = userOTPTextFieldValue;
        this.isOtpRequestSuccess = isOtpRequestSuccess;
        this.isOtpRequestLoading = isOtpRequestLoading;
        this.isOtpRequestError = isOtpRequestError;
        this.timerValue = timerValue;
        this.startCountDown = startCountDown;
        this.recaptchaToken = recaptchaToken;
        this.isLoading = isLoading;
    }

    // Each set bit of mask keeps the state's current value for that field.
    public static OtpValidationState copy$default(OtpValidationState state, String code, boolean isPhoneValidated, boolean isError, boolean isOtpRequestSuccess, boolean isOtpRequestLoading, boolean isOtpRequestError, int timerValue, boolean startCountDown, int mask) {
        // Bits in field order: 1 code, 2 isPhoneValidated, 4 isError, 8 userOTPTextFieldValue, 16
        // isOtpRequestSuccess, 32 isOtpRequestLoading, 64 isOtpRequestError, 128 timerValue, 256
        // startCountDown, 512 recaptchaToken, 1024 isLoading. Example: 2046 sets every bit but 1,
        // so only code takes the argument.
        TextFieldValue newTextFieldValue;
        String newRecaptchaToken;
        String newCode = (mask & 1) != 0 ? state.code : code;
        boolean newIsPhoneValidated = (mask & 2) != 0 ? state.isPhoneValidated : isPhoneValidated;
        boolean newIsError = (mask & 4) != 0 ? state.isError : isError;
        // There is no argument for the text field value, so when bit 8 is clear it becomes null
        // and the not-null check below throws. Callers therefore keep bit 8 set.
        if ((mask & 8) != 0) {
            newTextFieldValue = state.userOTPTextFieldValue;
        } else {
            newTextFieldValue = null;
        }
        boolean newIsOtpRequestSuccess = (mask & 16) != 0 ? state.isOtpRequestSuccess : isOtpRequestSuccess;
        boolean newIsOtpRequestLoading = (mask & 32) != 0 ? state.isOtpRequestLoading : isOtpRequestLoading;
        boolean newIsOtpRequestError = (mask & 64) != 0 ? state.isOtpRequestError : isOtpRequestError;
        int newTimerValue = (mask & 128) != 0 ? state.timerValue : timerValue;
        boolean newStartCountDown = (mask & 256) != 0 ? state.startCountDown : startCountDown;
        // The same rule as bit 8 applies: the token has no argument, so callers keep bit 512 set.
        if ((mask & 512) != 0) {
            newRecaptchaToken = state.recaptchaToken;
        } else {
            newRecaptchaToken = null;
        }
        // isLoading also has no argument; a clear bit 1024 makes it false.
        boolean newIsLoading = (mask & 1024) != 0 ? state.isLoading : false;
        state.getClass();
        Intrinsics.checkNotNullParameter(newCode, "code");
        Intrinsics.checkNotNullParameter(newTextFieldValue, "userOTPTextFieldValue");
        Intrinsics.checkNotNullParameter(newRecaptchaToken, "recaptchaToken");
        return new OtpValidationState(newCode, newIsPhoneValidated, newIsError, newTextFieldValue, newIsOtpRequestSuccess, newIsOtpRequestLoading, newIsOtpRequestError, newTimerValue, newStartCountDown, newRecaptchaToken, newIsLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpValidationState)) {
            return false;
        }
        OtpValidationState otpValidationState = (OtpValidationState) obj;
        if (!Intrinsics.areEqual(this.code, otpValidationState.code) || this.isPhoneValidated != otpValidationState.isPhoneValidated || this.isError != otpValidationState.isError || !Intrinsics.areEqual(this.userOTPTextFieldValue, otpValidationState.userOTPTextFieldValue) || this.isOtpRequestSuccess != otpValidationState.isOtpRequestSuccess || this.isOtpRequestLoading != otpValidationState.isOtpRequestLoading || this.isOtpRequestError != otpValidationState.isOtpRequestError || this.timerValue != otpValidationState.timerValue || this.startCountDown != otpValidationState.startCountDown || !Intrinsics.areEqual(this.recaptchaToken, otpValidationState.recaptchaToken) || this.isLoading != otpValidationState.isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order, multiplying by 31 after each, and adds
        // isLoading last without a final multiply.
        int result = this.code.hashCode() * 31;
        result = (result + Boolean.hashCode(this.isPhoneValidated)) * 31;
        result = (result + Boolean.hashCode(this.isError)) * 31;
        result = (this.userOTPTextFieldValue.hashCode() + result) * 31;
        result = (result + Boolean.hashCode(this.isOtpRequestSuccess)) * 31;
        result = (result + Boolean.hashCode(this.isOtpRequestLoading)) * 31;
        result = (result + Boolean.hashCode(this.isOtpRequestError)) * 31;
        result = (result + Integer.hashCode(this.timerValue)) * 31;
        result = (result + Boolean.hashCode(this.startCountDown)) * 31;
        result = (result + this.recaptchaToken.hashCode()) * 31;
        return Boolean.hashCode(this.isLoading) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OtpValidationState(code=");
        sb.append(this.code);
        sb.append(", isPhoneValidated=");
        sb.append(this.isPhoneValidated);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", userOTPTextFieldValue=");
        sb.append(this.userOTPTextFieldValue);
        sb.append(", isOtpRequestSuccess=");
        sb.append(this.isOtpRequestSuccess);
        sb.append(", isOtpRequestLoading=");
        sb.append(this.isOtpRequestLoading);
        sb.append(", isOtpRequestError=");
        sb.append(this.isOtpRequestError);
        sb.append(", timerValue=");
        sb.append(this.timerValue);
        sb.append(", startCountDown=");
        sb.append(this.startCountDown);
        sb.append(", recaptchaToken=");
        sb.append(this.recaptchaToken);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Unknown-error payment result holding a numeric code, shown with the unknown-error title and
 * description, the server-error icon and a tryAgain button. Extra 40 sets autoDismiss and keeps
 * the code as errorCode. Equality and hash use only the code.
 */
package app.subscription;

import tv.app1001.android.R;

public final class UnknownPaymentError extends PaymentResult {
    public final int code;

    public UnknownPaymentError(int code) {
        super(R.string.unknown_error, R.drawable.ic_server_error,
                R.string.unknown_error_description, null,
                R.string.tryAgain, false, code, 40);
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownPaymentError)) {
            return false;
        }
        UnknownPaymentError otherError = (UnknownPaymentError) other;
        return this.code == otherError.code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public String toString() {
        return "UnknownPaymentError(code=" + this.code + ")";
    }
}

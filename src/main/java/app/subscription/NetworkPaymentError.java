/*
 * Network-failure result holding a numeric code, with the same title, icon, message and tryAgain
 * button as NetworkIssuePayment. Its extra 40 sets autoDismiss but keeps the code as errorCode,
 * whereas the shared instance's 168 clears it. Equality and hash use only the code.
 */
package app.subscription;

import tv.app1001.android.R;

public final class NetworkPaymentError extends PaymentResult {
    public final int code;

    public NetworkPaymentError(int code) {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_network_issue,
                R.string.paymentFailedNetwork, null,
                R.string.tryAgain, false, code, 40);
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkPaymentError)) {
            return false;
        }
        NetworkPaymentError otherError = (NetworkPaymentError) other;
        return this.code == otherError.code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public String toString() {
        return "NetworkPaymentError(code=" + this.code + ")";
    }
}

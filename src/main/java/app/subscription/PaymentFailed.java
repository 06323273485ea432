/*
 * Failed-payment result holding a numeric code, shown with the invalid-subscription title and
 * message, the failure icon and a retryPayment button. Extra 40 sets autoDismiss and keeps the
 * code as errorCode. Equality and hash use only the code, not the inherited fields.
 */
package app.subscription;

import tv.app1001.android.R;

public final class PaymentFailed extends PaymentResult {
    public final int code;

    public PaymentFailed(int code) {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_icon,
                R.string.invalidSubscriptionMessage, null,
                R.string.retryPayment, false, code, 40);
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentFailed)) {
            return false;
        }
        PaymentFailed paymentFailed = (PaymentFailed) other;
        return this.code == paymentFailed.code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public String toString() {
        return "PaymentFailed(code=" + this.code + ")";
    }
}

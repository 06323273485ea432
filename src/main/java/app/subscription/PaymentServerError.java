/*
 * Shared server-error result with a retryPayment button; extra 40 sets autoDismiss and keeps the
 * fixed errorCode 66.
 */
package app.subscription;

import tv.app1001.android.R;

public final class PaymentServerError extends PaymentResult {
    public static final PaymentServerError INSTANCE = new PaymentServerError();

    public PaymentServerError() {
        super(R.string.invalidSubscriptionTitle, R.drawable.ic_server_error,
                R.string.invalidSubscriptionMessage, null,
                R.string.retryPayment, false, 66, 40);
    }
}

/*
 * Shared network-failure result with tryAgain as its only button; extra 168 sets autoDismiss and
 * clears the primary button and the error code.
 */
package app.subscription;

import tv.app1001.android.R;

public final class NetworkIssuePayment extends PaymentResult {
    public static final NetworkIssuePayment INSTANCE = new NetworkIssuePayment();

    public NetworkIssuePayment() {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_network_issue,
                R.string.paymentFailedNetwork, null,
                R.string.tryAgain, false, null, 168);
    }
}

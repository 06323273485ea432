/*
 * Shared success result: full-screen, with start-watching as its only button, no error code and no
 * auto-dismiss, all from extra 144.
 */
package app.subscription;

import tv.app1001.android.R;

public final class PaymentSuccess extends PaymentResult {
    public static final PaymentSuccess INSTANCE = new PaymentSuccess();

    public PaymentSuccess() {
        super(R.string.paymentSuccess, R.drawable.premium_logo,
                R.string.paymentSuccessMessage, R.string.startWatchingNow,
                null, true, null, 144);
    }
}

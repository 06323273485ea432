/*
 * Success result that also carries the list of purchases. Its title, icon, message and
 * start-watching button match PaymentSuccess, and it is full-screen with no secondary button or
 * error code (extra 144). Equality, hash and text form depend only on that list.
 */
package app.subscription;

import java.util.List;

import tv.app1001.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class InitialPurchaseSuccess extends PaymentResult {
    public final List purchase;

    public InitialPurchaseSuccess(List purchase) {
        super(R.string.paymentSuccess, R.drawable.premium_logo,
                R.string.paymentSuccessMessage, R.string.startWatchingNow,
                null, true, null, 144);
        this.purchase = purchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialPurchaseSuccess)) {
            return false;
        }
        InitialPurchaseSuccess otherSuccess = (InitialPurchaseSuccess) other;
        return Intrinsics.areEqual(this.purchase, otherSuccess.purchase);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the list directly, so it needs a non-null list, while equals accepts
        // null on either side.
        return this.purchase.hashCode();
    }

    @Override
    public String toString() {
        List purchases = this.purchase;
        return "InitialPurchaseSuccess(purchase=" + purchases + ")";
    }
}

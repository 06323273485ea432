/*
 * Subscription event for retrying payment that holds one non-null activity, which alone decides
 * equality, hash and string form.
 */
package app.subscription;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
public final class RetryPayment implements SubscriptionEvent {
    public final AppCompatActivity activity;

    public RetryPayment(AppCompatActivity activity) {
        // Passing null fails immediately, which lets hashCode call activity.hashCode without a
        // null guard.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryPayment)) {
            return false;
        }
        // Equal only to another RetryPayment whose activity is equal.
        return Intrinsics.areEqual((Object) this.activity, (Object) ((RetryPayment) obj).activity);
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "RetryPayment(activity=" + this.activity + ")";
    }
}

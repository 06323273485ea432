/*
 * Subscription event that carries a non-null activity; equality, hash and text form are all
 * derived from that activity alone.
 */
package app.subscription;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
public final class OnClickContinue implements SubscriptionEvent {
    public final AppCompatActivity activity;

    public OnClickContinue(AppCompatActivity activity) {
        // Null throws at once, so equals and hashCode can use activity without checks.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnClickContinue)) {
            return false;
        }
        // Two events are equal when their activities are equal, using the activity's own equals.
        return Intrinsics.areEqual((Object) this.activity, (Object) ((OnClickContinue) obj).activity);
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "OnClickContinue(activity=" + this.activity + ")";
    }
}

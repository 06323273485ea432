/*
 * Stateless subscription event with a single shared instance; any two objects of this class
 * compare equal and share one fixed hash.
 */
package app.subscription;

public final class OnCancelSubscriptionFlow implements SubscriptionEvent {
    public static final OnCancelSubscriptionFlow INSTANCE = new OnCancelSubscriptionFlow();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnCancelSubscriptionFlow);
    }

    public int hashCode() {
        return 1809666002;
    }

    public String toString() {
        return "OnCancelSubscriptionFlow";
    }
}

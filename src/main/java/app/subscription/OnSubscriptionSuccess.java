/*
 * Stateless subscription effect exposed as INSTANCE; every object of this class equals every other
 * and returns the same constant hash.
 */
package app.subscription;

public final class OnSubscriptionSuccess implements SubscriptionEffect {
    public static final OnSubscriptionSuccess INSTANCE = new OnSubscriptionSuccess();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnSubscriptionSuccess);
    }

    public int hashCode() {
        return -413179612;
    }

    public String toString() {
        return "OnSubscriptionSuccess";
    }
}

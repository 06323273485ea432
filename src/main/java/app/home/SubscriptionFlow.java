/*
 * Stateless FlowEvent rather than a MainEvent, used as INSTANCE. Equals checks only the type, so
 * all SubscriptionFlow objects are equal and share a constant hashCode.
 */
package app.home;

public final class SubscriptionFlow implements FlowEvent {
    public static final SubscriptionFlow INSTANCE = new SubscriptionFlow();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionFlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -607431144;
    }

    @Override
    public final String toString() {
        return "SubscriptionFlow";
    }
}

/*
 * Stateless MainEvent shared as INSTANCE. Equality rests only on the type, so a new
 * StartSubscriptionFlow still equals the singleton, and hashCode returns one fixed constant.
 */
package app.home;

public final class StartSubscriptionFlow implements MainEvent {
    public static final StartSubscriptionFlow INSTANCE = new StartSubscriptionFlow();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartSubscriptionFlow)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 379832419;
    }

    @Override
    public final String toString() {
        return "StartSubscriptionFlow";
    }
}

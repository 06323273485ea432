package app.home;

/**
 * Event without data exposed as INSTANCE: reloads the configuration and the onboarding state. All instances are equal and hash to one constant.
 */
public final class RefreshSubscription implements MainEvent {
    public static final RefreshSubscription INSTANCE = new RefreshSubscription();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RefreshSubscription;
    }

    @Override
    public final int hashCode() {
        return 709727577;
    }

    @Override
    public final String toString() {
        return "RefreshSubscription";
    }
}

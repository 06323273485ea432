package app.home;

/**
 * Event without data exposed as INSTANCE: fetches the active subscription. All instances are equal and hash to one constant.
 */
public final class FetchSubscription implements MainEvent {
    public static final FetchSubscription INSTANCE = new FetchSubscription();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FetchSubscription;
    }

    @Override
    public final int hashCode() {
        return 806436523;
    }

    @Override
    public final String toString() {
        return "FetchSubscription";
    }
}

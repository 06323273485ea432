package app.home;

/**
 * Event without data exposed as INSTANCE: fetches the account for this device. All instances are equal and hash to one constant.
 */
public final class LoadUserProfile implements MainEvent {
    public static final LoadUserProfile INSTANCE = new LoadUserProfile();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadUserProfile;
    }

    @Override
    public final int hashCode() {
        return 1614422314;
    }

    @Override
    public final String toString() {
        return "LoadUserProfile";
    }
}

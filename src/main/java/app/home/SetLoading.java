package app.home;

/**
 * Event with one flag: shows or hides the splash/loading overlay. Two events are equal exactly when
 * isLoading matches.
 */
public final class SetLoading implements MainEvent {
    public final boolean isLoading;

    public SetLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetLoading)) {
            return false;
        }
        return this.isLoading == ((SetLoading) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "SetLoading(isLoading=" + this.isLoading + ")";
    }
}

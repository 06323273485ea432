package app.home;

/**
 * MainEvent recording whether the consent sheet closed by declining. Equality and hash depend only
 * on isDecline, so all events with the same flag are interchangeable.
 */
public final class OnCloseConsentBottomSheet implements MainEvent {
    public final boolean isDecline;

    public OnCloseConsentBottomSheet(boolean isDecline) {
        super();
        this.isDecline = isDecline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCloseConsentBottomSheet)) return false;
        OnCloseConsentBottomSheet that = (OnCloseConsentBottomSheet) other;
        if (this.isDecline != that.isDecline) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when isDecline is true and 1237 when it is false.
        return Boolean.hashCode(this.isDecline);
    }

    @Override
    public final String toString() {
        return "OnCloseConsentBottomSheet(isDecline=" + this.isDecline + ")";
    }
}

package app.home;

import app1001.common.domain.model.Media;

/**
 * Event carrying the LaLiga item the user chose to start watching. Two events are equal exactly when
 * their items are equal.
 */
public final class StartWatchingLiga implements MainEvent {
    public final Media item;

    public StartWatchingLiga(Media item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartWatchingLiga)) {
            return false;
        }
        return java.util.Objects.equals(this.item, ((StartWatchingLiga) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item == null ? 0 : this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "StartWatchingLiga(item=" + this.item + ")";
    }
}

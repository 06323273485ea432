/*
 * MainEvent carrying a single isClose flag, so only two distinct values exist: events are equal
 * exactly when their flags match.
 */
package app.home;

public final class OnLaligaPromotionEvent implements MainEvent {
    public final boolean isClose;

    public OnLaligaPromotionEvent(boolean isClose) {
        this.isClose = isClose;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLaligaPromotionEvent)) {
            return false;
        }

        OnLaligaPromotionEvent event = (OnLaligaPromotionEvent) obj;

        return this.isClose == event.isClose;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        return Boolean.hashCode(this.isClose);
    }

    @Override
    public final String toString() {
        // Produces OnLaligaPromotionEvent(isClose=true) or OnLaligaPromotionEvent(isClose=false).
        StringBuilder sb = new StringBuilder("OnLaligaPromotionEvent(isClose=");
        sb.append(this.isClose);
        sb.append(")");
        return sb.toString();
    }
}

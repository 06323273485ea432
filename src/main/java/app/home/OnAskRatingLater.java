/*
 * Stateless MainEvent shared via INSTANCE. Any OnAskRatingLater equals any other and all return
 * the same constant hashCode.
 */
package app.home;

public final class OnAskRatingLater implements MainEvent {
    public static final OnAskRatingLater INSTANCE = new OnAskRatingLater();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnAskRatingLater)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 182152383;
    }

    @Override
    public final String toString() {
        return "OnAskRatingLater";
    }
}

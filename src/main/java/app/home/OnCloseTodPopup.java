/*
 * Stateless MainEvent kept in INSTANCE. All OnCloseTodPopup objects are equal and hash to one
 * constant.
 */
package app.home;

public final class OnCloseTodPopup implements MainEvent {
    public static final OnCloseTodPopup INSTANCE = new OnCloseTodPopup();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCloseTodPopup)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -816754734;
    }

    @Override
    public final String toString() {
        return "OnCloseTodPopup";
    }
}

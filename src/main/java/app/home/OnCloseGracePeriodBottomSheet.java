/*
 * Stateless MainEvent kept in INSTANCE. Since equals checks only the type, every
 * OnCloseGracePeriodBottomSheet matches every other, consistent with the single constant hash
 * code.
 */
package app.home;

public final class OnCloseGracePeriodBottomSheet implements MainEvent {
    public static final OnCloseGracePeriodBottomSheet INSTANCE = new OnCloseGracePeriodBottomSheet();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCloseGracePeriodBottomSheet)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1654785718;
    }

    @Override
    public final String toString() {
        return "OnCloseGracePeriodBottomSheet";
    }
}

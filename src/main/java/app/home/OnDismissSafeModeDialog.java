/*
 * Stateless MainEvent available as INSTANCE. Every OnDismissSafeModeDialog equals every other and
 * all share one constant hash code.
 */
package app.home;

public final class OnDismissSafeModeDialog implements MainEvent {
    public static final OnDismissSafeModeDialog INSTANCE = new OnDismissSafeModeDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDismissSafeModeDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -245871815;
    }

    @Override
    public final String toString() {
        return "OnDismissSafeModeDialog";
    }
}

/*
 * MainEvent whose show flag is fixed at false. Every ToggleSafeModeWarningDialog equals every
 * other, hashes to 1237, and prints show=false.
 */
package app.home;

public final class ToggleSafeModeWarningDialog implements MainEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleSafeModeWarningDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ToggleSafeModeWarningDialog(show=" + false + ")";
    }
}

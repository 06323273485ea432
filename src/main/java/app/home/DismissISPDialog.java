/*
 * Stateless MainEvent shared as INSTANCE. Equals checks only the type, so every DismissISPDialog
 * is equal to the singleton, and hashCode can stay one fixed constant.
 */
package app.home;

public final class DismissISPDialog implements MainEvent {
    public static final DismissISPDialog INSTANCE = new DismissISPDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissISPDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 735722574;
    }

    @Override
    public final String toString() {
        return "DismissISPDialog";
    }
}

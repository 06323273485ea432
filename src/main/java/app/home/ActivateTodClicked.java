/*
 * Stateless MainEvent reached through INSTANCE. Equals holds for any ActivateTodClicked object, so
 * a new instance still matches the singleton, and the fixed hashCode and name string never change.
 */
package app.home;

public final class ActivateTodClicked implements MainEvent {
    public static final ActivateTodClicked INSTANCE = new ActivateTodClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof  ActivateTodClicked)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 127080379;
    }

    @Override
    public final String toString() {
        return "ActivateTodClicked";
    }
}

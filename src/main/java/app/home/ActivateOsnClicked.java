/*
 * Stateless MainEvent used through its shared INSTANCE. Because equals accepts any
 * ActivateOsnClicked, every instance is equal, and hashCode returns one fixed constant to stay
 * consistent with that.
 */
package app.home;

public final class ActivateOsnClicked implements MainEvent {
    public static final ActivateOsnClicked INSTANCE = new ActivateOsnClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateOsnClicked)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1576968486;
    }

    @Override
    public final String toString() {
        return "ActivateOsnClicked";
    }
}

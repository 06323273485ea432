/*
 * Field-free MainEvent used through INSTANCE. Equality depends on the type alone, so a fresh
 * DismissRatingDialog still equals the singleton and shares its one constant hashCode.
 */
package app.home;

public final class DismissRatingDialog implements MainEvent {
    public static final DismissRatingDialog INSTANCE = new DismissRatingDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissRatingDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1534855781;
    }

    @Override
    public final String toString() {
        return "DismissRatingDialog";
    }
}

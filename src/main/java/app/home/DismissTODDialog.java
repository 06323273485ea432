/*
 * Stateless MainEvent exposed as INSTANCE. Equals accepts any DismissTODDialog, and the constant
 * hashCode and fixed name keep all instances indistinguishable in sets and maps.
 */
package app.home;

public final class DismissTODDialog implements MainEvent {
    public static final DismissTODDialog INSTANCE = new DismissTODDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissTODDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1887143633;
    }

    @Override
    public final String toString() {
        return "DismissTODDialog";
    }
}

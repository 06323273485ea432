/*
 * Singleton MainEvent with no fields. Any DismissOSNDialog compares equal to any other, and
 * hashCode returns the same constant for all of them to match.
 */
package app.home;

public final class DismissOSNDialog implements MainEvent {
    public static final DismissOSNDialog INSTANCE = new DismissOSNDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissOSNDialog)) {
            return false;
        }


        return true;
    }

    @Override
    public final int hashCode() {
        return 1000890322;
    }

    @Override
    public final String toString() {
        return "DismissOSNDialog";
    }
}

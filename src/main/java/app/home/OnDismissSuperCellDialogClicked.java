/*
 * Stateless MainEvent used through INSTANCE. Its equals looks only at the type, so every
 * OnDismissSuperCellDialogClicked is equal to the singleton, and hashCode returns one constant for
 * consistency.
 */
package app.home;

public final class OnDismissSuperCellDialogClicked implements MainEvent {
    public static final OnDismissSuperCellDialogClicked INSTANCE = new OnDismissSuperCellDialogClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDismissSuperCellDialogClicked)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -458669245;
    }

    @Override
    public final String toString() {
        return "OnDismissSuperCellDialogClicked";
    }
}

/*
 * Stateless MainEvent reached as INSTANCE. Any OnShowSafeModeDialog equals the singleton because
 * only the type is compared, and hashCode is a fixed constant in step with that.
 */
package app.home;

public final class OnShowSafeModeDialog implements MainEvent {
    public static final OnShowSafeModeDialog INSTANCE = new OnShowSafeModeDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnShowSafeModeDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -97705442;
    }

    @Override
    public final String toString() {
        return "OnShowSafeModeDialog";
    }
}

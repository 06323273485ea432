/*
 * Singleton MainEvent with no data. Any OnExitFamilyModeDialog equals any other because only the
 * type is checked, which lets hashCode return one fixed constant.
 */
package app.home;

public final class OnExitFamilyModeDialog implements MainEvent {
    public static final OnExitFamilyModeDialog INSTANCE = new OnExitFamilyModeDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnExitFamilyModeDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -957761578;
    }

    @Override
    public final String toString() {
        return "OnExitFamilyModeDialog";
    }
}

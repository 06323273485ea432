/*
 * Stateless MainEvent with a shared INSTANCE. Any two ActivateViaIspClicked objects compare equal
 * because equals checks only the type, which is why hashCode can return a single constant.
 */
package app.home;

public final class ActivateViaIspClicked implements MainEvent {
    public static final ActivateViaIspClicked INSTANCE = new ActivateViaIspClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateViaIspClicked)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1785430322;
    }

    @Override
    public final String toString() {
        return "ActivateViaIspClicked";
    }
}

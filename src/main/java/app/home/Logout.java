/*
 * Stateless MainEvent with a shared INSTANCE. All Logout objects are equal and hash to one
 * constant.
 */
package app.home;

public final class Logout implements MainEvent {
    public static final Logout INSTANCE = new Logout();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Logout)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 796564564;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}

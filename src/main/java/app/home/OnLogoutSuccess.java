/*
 * Stateless MainEvent kept as INSTANCE. Equals checks only the type, so every OnLogoutSuccess is
 * equal, and the constant hashCode keeps that consistent.
 */
package app.home;

public final class OnLogoutSuccess implements MainEvent {
    public static final OnLogoutSuccess INSTANCE = new OnLogoutSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLogoutSuccess)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1711059952;
    }

    @Override
    public final String toString() {
        return "OnLogoutSuccess";
    }
}

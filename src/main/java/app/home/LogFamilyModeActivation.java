/*
 * Stateless MainEvent reached through INSTANCE. Because equals tests only the type, any
 * LogFamilyModeActivation matches the singleton, and hashCode returns a single constant to agree.
 */
package app.home;

public final class LogFamilyModeActivation implements MainEvent {
    public static final LogFamilyModeActivation INSTANCE = new LogFamilyModeActivation();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogFamilyModeActivation)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return 297976695;
    }

    public final String toString() {
        return "LogFamilyModeActivation";
    }
}

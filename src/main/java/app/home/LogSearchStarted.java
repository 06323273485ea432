/*
 * Stateless MainEvent shared through INSTANCE. equals accepts any LogSearchStarted, so a
 * separately built object still compares equal, and the fixed hashCode agrees with that.
 */
package app.home;

public final class LogSearchStarted implements MainEvent {
    public static final LogSearchStarted INSTANCE = new LogSearchStarted();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogSearchStarted)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1179497797;
    }

    @Override
    public final String toString() {
        return "LogSearchStartedEvent";
    }
}

/*
 * Stateless MainEvent reached through INSTANCE. Every LogSuperCellExitDialog equals every other,
 * and all share one constant hash code, so set and map lookups treat them as one key.
 */
package app.home;

public final class LogSuperCellExitDialog implements MainEvent {
    public static final LogSuperCellExitDialog INSTANCE = new LogSuperCellExitDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogSuperCellExitDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -483502007;
    }

    @Override
    public final String toString() {
        return "LogSuperCellExitDialog";
    }
}

/*
 * Stateless MainEvent held in INSTANCE. Because equals checks only the type, any two
 * LogSuperCellGoToApp objects are equal, matching the constant hashCode.
 */
package app.home;

public final class LogSuperCellGoToApp implements MainEvent {
    public static final LogSuperCellGoToApp INSTANCE = new LogSuperCellGoToApp();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogSuperCellGoToApp)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 76844091;
    }

    @Override
    public final String toString() {
        return "LogSuperCellGoToApp";
    }
}

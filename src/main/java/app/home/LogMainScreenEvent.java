/*
 * Singleton MainEvent without fields. Equals accepts any LogMainScreenEvent, so instances are
 * interchangeable, and hashCode and toString return the same fixed values every time.
 */
package app.home;

public final class LogMainScreenEvent implements MainEvent {
    public static final LogMainScreenEvent INSTANCE = new LogMainScreenEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogMainScreenEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1122667013;
    }

    @Override
    public final String toString() {
        return "LogMainScreenEvent";
    }
}

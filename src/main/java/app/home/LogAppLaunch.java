/*
 * Field-free MainEvent exposed as INSTANCE. Every LogAppLaunch equals every other, so hashCode
 * returns one constant for all of them, as equal objects must hash alike.
 */
package app.home;

public final class LogAppLaunch implements MainEvent {
    public static final LogAppLaunch INSTANCE = new LogAppLaunch();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogAppLaunch)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return -611033702;
    }

    public final String toString() {
        return "LogAppLaunch";
    }
}

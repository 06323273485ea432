/*
 * Stateless MainEvent shared as INSTANCE. Equality depends on the type alone, so any
 * OnEnableSafeModeSwitch matches the singleton, and all instances report the same constant
 * hashCode.
 */
package app.home;

public final class OnEnableSafeModeSwitch implements MainEvent {
    public static final OnEnableSafeModeSwitch INSTANCE = new OnEnableSafeModeSwitch();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnEnableSafeModeSwitch)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1232009776;
    }

    @Override
    public final String toString() {
        return "OnEnableSafeModeSwitch";
    }
}

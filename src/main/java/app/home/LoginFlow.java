/*
 * Stateless FlowEvent, not a MainEvent, shared as INSTANCE. Any LoginFlow equals any other,
 * hashCode returns one constant to match, and toString returns its fixed name.
 */
package app.home;

public final class LoginFlow implements FlowEvent {
    public static final LoginFlow INSTANCE = new LoginFlow();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginFlow)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1169681750;
    }

    @Override
    public final String toString() {
        return "LoginFlow";
    }
}

/*
 * Parameterless event for confirming the reset; any two instances are equal, share a fixed hash
 * and print the same name, so INSTANCE can stand for all of them.
 */
package app.resetpassword;

public final class OnConfirmResetPassword implements ResetPasswordEvent {

    public static final OnConfirmResetPassword INSTANCE = new OnConfirmResetPassword();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnConfirmResetPassword)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 582692395;
    }

    public final String toString() {
        return "OnConfirmResetPassword";
    }
}

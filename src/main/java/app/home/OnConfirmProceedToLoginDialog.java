/*
 * Stateless MainEvent exposed as INSTANCE. equals checks only the type, so all
 * OnConfirmProceedToLoginDialog objects are equal, matching the fixed hashCode.
 */
package app.home;

public final class OnConfirmProceedToLoginDialog implements MainEvent {
    public static final OnConfirmProceedToLoginDialog INSTANCE = new OnConfirmProceedToLoginDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnConfirmProceedToLoginDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1226462721;
    }

    @Override
    public final String toString() {
        return "OnConfirmProceedToLoginDialog";
    }
}

package otp.verification;

/**
 * Clears the invalid-code error. Carries no data: INSTANCE serves all uses.
 */
public final class OnClearError implements OtpEvent {
    public static final OnClearError INSTANCE = new OnClearError();

    @Override
    public String toString() {
        return "OnClearError";
    }
}

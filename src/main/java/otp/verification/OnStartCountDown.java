package otp.verification;

/**
 * Starts the resend countdown from the configured timer. Carries no data: INSTANCE serves all uses.
 */
public final class OnStartCountDown implements OtpEvent {
    public static final OnStartCountDown INSTANCE = new OnStartCountDown();

    @Override
    public String toString() {
        return "OnStartCountDown";
    }
}

package otp.verification;

/**
 * Counts one more request of a new code. Carries no data: INSTANCE serves all uses.
 */
public final class OnCountResend implements OtpEvent {
    public static final OnCountResend INSTANCE = new OnCountResend();

    @Override
    public String toString() {
        return "OnCountResend";
    }
}

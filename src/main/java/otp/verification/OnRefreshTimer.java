package otp.verification;

/**
 * Writes the current timer value back, so observers see it again. Carries no data: INSTANCE serves all uses.
 */
public final class OnRefreshTimer implements OtpEvent {
    public static final OnRefreshTimer INSTANCE = new OnRefreshTimer();

    @Override
    public String toString() {
        return "OnRefreshTimer";
    }
}

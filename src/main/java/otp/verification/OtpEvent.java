package otp.verification;

/**
 * An event of the OTP verification screen, handled by OtpViewModel.handleEvent.
 */
public interface OtpEvent {
}

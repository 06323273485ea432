package app.resetpassword;

/**
 * An input event of the reset-password screen.
 */
public interface ResetPasswordEvent {
}

package app.login;

/**
 * An input event of the phone sign-in screen, handled by PhoneLoginViewModel.
 */
public interface LoginEvent {
}

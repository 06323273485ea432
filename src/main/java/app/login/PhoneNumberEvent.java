package app.login;

/**
 * An outcome of the phone number step that decides the next sign-in screen.
 */
public interface PhoneNumberEvent {
}

package app.createpassword;

/**
 * An input event of the create-password screen.
 */
public interface CreatePasswordEvent {
}

package app1001.common.feature.auth.createPassword;

/**
 * An input event of the create-password screen.
 */
public interface CreatePasswordEvent {
}

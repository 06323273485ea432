package app.resetpassword;

/**
 * A password form state whose error flag the password fields read.
 */
public interface ResetPasswordUiState {
    boolean isError();
}

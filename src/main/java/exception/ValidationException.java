package exception;

/**
 * getCause and getMessage return the stored fields, so the cause is always null.
 */
public final class ValidationException extends IllegalArgumentException {

    /**
     * The message related to the exception.
     */
    public final String message;

    /**
     * The cause related to the exception.
     */
    public final Throwable cause;

    /**
     * Constructor.
     *
     * @param message the exception message.
     */
    public ValidationException(final String message) {
        // Cause is passed as null, so it always stays empty.
        super(message, null);
        this.message = message;
        this.cause = null;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}

package app.cast

/**
 * Casting error the main screen shows; Idle while there is none.
 */
sealed interface CastError {
    data object Idle : CastError
}

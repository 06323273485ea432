package model

/** An Accedo call that failed: the HTTP status (0 when no answer came) and the body or reason. */
class ApiException(
    @JvmField val code: Int,
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)

package app.dialog

/**
 * Whether the content-rating prompt shows, and what for: the second element of the payload is the
 * title of the content the user is asked to rate.
 */
data class RatingPromptState(
    val showDialog: Boolean = false,
    val payload: Pair<Any?, Any?> = Pair(null, ""),
)

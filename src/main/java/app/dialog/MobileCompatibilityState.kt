package app.dialog

/**
 * Whether the mobile-compatibility dialog shows, and what it was opened for: the second element of
 * the payload is the ISP status text the dialog reports.
 */
data class MobileCompatibilityState(
    val showDialog: Boolean = false,
    val payload: Pair<Any?, Any?> = Pair(null, ""),
)

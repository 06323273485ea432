package app.navigation

/**
 * The menu shown over the main screen and the (title, action) it was opened with.
 */
data class MenuState(
    val isVisible: Boolean,
    val action: Pair<String, String>,
)

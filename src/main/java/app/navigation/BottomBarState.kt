package app.navigation

/**
 * Flags of the bottom bar of the main screen.
 */
data class BottomBarState(
    val isVisible: Boolean,
    val isSearchVisible: Boolean,
    val isCastVisible: Boolean,
)

package app.ui.state

import androidx.compose.runtime.State
import app.navigation2.TopLevelNavigationItem

/**
 * Reads the menus the "more" sheet lists from their state, when the sheet composes.
 */
class PackageCacheLambda(
    private val menuState: State<*>,
    private val kind: Int,
) : () -> List<TopLevelNavigationItem> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<TopLevelNavigationItem> = menuState.value as List<TopLevelNavigationItem>
}

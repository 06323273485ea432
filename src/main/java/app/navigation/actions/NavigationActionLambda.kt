package app.navigation.actions

import app.navigation.setup.SetupNavigator
import app.navigation2.TopLevelNavigationItem

/**
 * Opens a menu item picked on the "more" sheet or the settings as a top-level destination.
 */
class NavigationActionLambda(
    private val navHelper: SetupNavigator,
    private val kind: Int,
) : (TopLevelNavigationItem) -> Unit {
    override fun invoke(item: TopLevelNavigationItem) {
        navHelper.navigate(item.route, true)
    }
}

package routing

import app.navigation.setup.SetupNavigator

/** Opens a route through the navigation helper (the more destination's item clicks, NavigationContentLambda variant 0). */
class RouteCallback(private val navHelper: SetupNavigator) : (String, Boolean) -> Unit {
    override fun invoke(route: String, topLevel: Boolean) {
        navHelper.navigate(route, topLevel)
    }
}

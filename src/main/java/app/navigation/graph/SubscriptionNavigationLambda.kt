package app.navigation.graph

import app.navigation.setup.SetupNavigator

/**
 * The back move of the subscription screens (manage subscription, plans, account settings).
 */
class SubscriptionNavigationLambda(
    private val navHelper: SetupNavigator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navHelper.upPress()
    }
}

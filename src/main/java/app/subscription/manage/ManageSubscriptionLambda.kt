package app.subscription.manage

import androidx.compose.runtime.State
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator

/**
 * Manage subscription's way to the plans, for the user's package.
 */
class ManageSubscriptionLambda(
    private val kind: Int,
    private val navHelper: SetupNavigator,
    private val subscriptionState: State<*>,
) : () -> Unit {
    override fun invoke() {
        navHelper.navigatePackage(currentPackageType(subscriptionState)!!)
    }
}

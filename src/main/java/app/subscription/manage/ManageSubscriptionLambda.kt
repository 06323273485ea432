package app.subscription.manage

import androidx.compose.runtime.State
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator

/**
 * Manage subscription's choice (NavGraphLambda kind 5): the voucher (true) opens the voucher screen, the plans
 * (false) the plans for the user's package.
 */
class ManageSubscriptionLambda(
    private val kind: Int,
    private val navHelper: SetupNavigator,
    private val subscriptionState: State<*>,
) : (Any?) -> Unit {
    override fun invoke(voucher: Any?) {
        if (voucher == true) navHelper.navigate("voucher_screen", false) else navHelper.navigatePackage(currentPackageType(subscriptionState)!!)
    }
}

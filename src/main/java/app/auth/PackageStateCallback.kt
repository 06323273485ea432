package app.auth

import androidx.compose.runtime.State
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator
import app.navigation.setup.SignInDestination

/**
 * The end of signing in: the sign-in graph leaves the back stack (so the screen it was opened from
 * shows again), and the plans open when the user asked to go on to a subscription and still has
 * the free package.
 */
class PackageStateCallback(
    private val navHelper: SetupNavigator,
    private val kind: Int,
    private val subscriptionState: State<*>,
    private val packageState: State<*>,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(proceedToSubscription: Boolean, backToContentDetails: Boolean) {
        navHelper.popUpTo(SignInDestination.route, true)
        val packageType = currentPackageType(subscriptionState)
        if (proceedToSubscription && packageType != null && packageType.isFree) {
            navHelper.navigatePackage(packageType)
        }
    }
}

/*
 * Navigates to a subscription package chosen by id, using the package type that currentPackageType
 * returns for the state; the !! throws if that result is null.
 */
package app.navigation.graph

import androidx.compose.runtime.State
import app.navigation.setup.SetupNavigator
import app1001.common.domain.model.subscription.PackageType

class NavigatePackageLambda(
    val viewModel: SetupNavigator,
    val packageState: State<*>,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        when (id) {
            2 -> {
                // Id 2 pops when the package is not free; otherwise the state's value is cast
                // straight to PackageType and sent with the subscription deeplink route.
                if (!currentPackageType(packageState)!!.isFree) {
                    viewModel.pop()
                } else {
                    viewModel.navigatePackage(
                        packageState.value as PackageType,
                        popUpToRoute = "subscription_destination_deeplink"
                    )
                }
            }
            3 -> {
                val type = currentPackageType(packageState)!!
                viewModel.navigatePackage(type, inclusive = true, popUpToRoute = "subscription_destination_deeplink")
            }
            else -> {
                viewModel.navigatePackage(currentPackageType(packageState)!!)
            }
        }
    }
}

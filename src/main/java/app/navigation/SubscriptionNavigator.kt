package app.navigation

import app1001.common.domain.model.subscription.PackageType

/** The subscription moves CaseLambda 14 asks for: the plans, or the package of [PackageType] from a deep link. */
interface SubscriptionNavigator {
    fun navigateToPlans()

    fun navigateToPackage(packageType: PackageType, fromDeeplink: Boolean, source: String)
}

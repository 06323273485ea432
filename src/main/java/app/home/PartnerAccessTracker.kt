/*
 * Renames an analytics event to osn_access_started and adds the package name for the current
 * subscription's package code.
 */
package app.home

import app1001.common.domain.model.subscription.PackageType
import app.tracking.AnalyticsEvent

@Suppress("unused")
class PartnerAccessTracker(private val viewModel: HomeViewModel) : (AnalyticsEvent) -> Unit {
    override fun invoke(p1: AnalyticsEvent) {
        p1.name = "osn_access_started"
        p1["package_type"] = PackageType.packageName(
            viewModel.subscriptionState.value.packageCode
        )
    }
}

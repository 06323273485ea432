/*
 * Turns an analytics event into app_launch and fills it from subscriptionState at call time:
 * status, source, package name, payment period and method, ISP name and end date.
 */
package app.home

import app1001.common.domain.model.subscription.PackageType
import app.tracking.AnalyticsEvent

@Suppress("unused")
class AppLaunchTracker(private val viewModel: HomeViewModel) : (AnalyticsEvent) -> Unit {
    override fun invoke(p1: AnalyticsEvent) {
        p1.name = "app_launch"
        val subscription = viewModel.subscriptionState.value
        // Each nullable field falls back to an empty string, and sign_up_date is always empty.
        p1["subscription_status"] = subscription.status?.value ?: ""
        p1["subscription_source"] = subscription.source?.name ?: ""
        p1["package_type"] = PackageType.packageName(
            subscription.packageCode
        )
        p1["payment_period"] = subscription.type?.name ?: ""
        p1["payment_method"] = subscription.paymentMethod?.value ?: ""
        p1["b2b_subscription"] = subscription.paymentMethod?.ispName ?: ""
        p1["sign_up_date"] = ""
        p1["last_subscription_date"] = subscription.endDate ?: ""
    }
}

/*
 * Builds the analytics setters of the plans screen. Each plan event is a lambda that, applied to
 * an AnalyticsEvent, sets its name and copies in the non-null properties that the caller's setup
 * block writes into a fresh PlanProperties. The voucher entries reuse the shared lambdas
 * unchanged.
 */
package app.subscription

import app.player.SwitchLambda
import app.tracking.AnalyticsEvent
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.subscription.Subscription

/**
 * The analytics events of the plans screen. The voucher clicks are the shared tracking lambdas; the plan
 * events carry the properties their builders set, under the event's own name.
 */
object TrackingEvent {
    val VOUCHER_SELECTED_CLICK = SwitchLambda.VOUCHER_SELECTED_CLICK
    val VOUCHER_CONTINUE_CLICK = SwitchLambda.DEFAULT_TRACK_CLICK

    /** Properties of a plan event. */
    class PlanProperties {
        var planType: String? = null
        var periodType: String? = null
        var priceRefCode: String? = null
        var priceCurrency: String? = null
        var subscriptionVendor: String? = null
        var amount: Double? = null
        var currency: String? = null
        var planVendor: String? = null

        fun putInto(event: AnalyticsEvent) {
            // Null values are skipped, so an event carries only the keys its setup set; setting
            // just planType yields one property.
            listOf(
                "planType" to planType, "periodType" to periodType, "priceRefCode" to priceRefCode,
                "priceCurrency" to priceCurrency, "subscriptionVendor" to subscriptionVendor, "amount" to amount,
                "currency" to currency, "planVendor" to planVendor,
            ).forEach { (key, value) -> if (value != null) event.put(key, value) }
        }
    }

    /**
     * Setup runs only when the returned lambda is applied, each time on a new PlanProperties, so
     * no values carry over between events.
     */
    private fun <T> event(name: String, subject: T, setup: PlanProperties.(T) -> Unit): (AnalyticsEvent) -> Unit = { event ->
        event.name = name
        PlanProperties().apply { setup(subject) }.putInto(event)
    }

    fun PlanPlanChanged(plan: Option, setup: PlanProperties.(Option) -> Unit) = event("PlanPlanChanged", plan, setup)

    fun AddToCart(viewModel: SubscriptionViewModel, setup: PlanProperties.(SubscriptionViewModel) -> Unit) = event("AddToCart", viewModel, setup)

    /**
     * Both values are read at application time; a null subscription leaves planType out, and
     * planVendor takes the selected plan's title.
     */
    fun PlanPurchaseSuccess(viewModel: SubscriptionViewModel, subscription: Subscription?): (AnalyticsEvent) -> Unit =
        event("PlanPurchaseSuccess", subscription) { planType = it?.type?.name; planVendor = viewModel.state.value.selectedPlan?.title }
}

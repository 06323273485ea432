/*
 * Fills an analytics event from the subscription view state as it is at the moment the event is
 * built.
 */
package app.player.ui2

import app.subscription.SubscriptionViewState
import app.tracking.AnalyticsEvent
import kotlinx.coroutines.flow.StateFlow

/** The plans screen's purchase-success event (PurchaseStateSuspendLambda): the bought plan of [state]. */
class ViewStateCallback(private val state: StateFlow<*>, private val kind: Int) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        // The cast throws if the flow holds anything other than a SubscriptionViewState.
        val viewState = state.value as SubscriptionViewState
        event.name = "PlanPurchaseSuccess"
        event.put("planType", viewState.packageType.toString())
        // With no selected plan, planVendor is left out.
        viewState.selectedPlan?.let { event.put("planVendor", it.title) }
    }
}

/*
 * Refreshes the subscription state and turns the first returned subscription into the view state's
 * payment-status fields. A paid package runs the optional callback, sets a welcome or success
 * status and tracks a purchase event. A free package or a failed refresh both set the server-error
 * status. ActiveSubscriptionFetch wraps the same call as a suspend function of a CoroutineScope so
 * it can be handed on as a job, and it ignores the scope it receives.
 */
package app.subscription

import app.tracking.EventBus

import app1001.common.domain.model.subscription.PackageType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches the active subscription and updates the payment status; [onPaidSubscription] runs when
 * the active package is not free.
 */
suspend fun SubscriptionViewModel.activeSubscriptionFetch(onPaidSubscription: (() -> Unit)?) {
    // The fetch stores the package type it reads, as signing in does.
    this.planRepository.subscriptionRepository.refreshSubscriptionState().onSuccess { response ->
        val subscriptions = response?.subscriptions.orEmpty()
        // Only the first subscription in the response decides the outcome; a null response or an
        // empty list leaves activeSub null and the package code 0.
        val activeSub = subscriptions.firstOrNull()
        val packageType = activeSub?.packageCode ?: 0

        if (!PackageType.valueFor(packageType).isFree) {
            // The callback runs before the state update, so anything it reads from state still
            // shows the pre-success values.
            onPaidSubscription?.invoke()

            this.state.update {
                val payStatus = when {
                    // The status is picked from the package type already held in state, not from
                    // the package code just fetched.
                    it.packageType.isEntertainment() -> EntertainmentWelcome.INSTANCE
                    it.packageType == PackageType.Ultimate -> UltimatePremiumWelcome.INSTANCE
                    else -> PaymentSuccess.INSTANCE
                }
                it.copy(
                    isLoading = false,
                    subscriptionStatus = payStatus,
                    showSubscriptionPaymentStatus = true,
                    isError = true,
                    paymentMethod = ArrayList(subscriptions.map { sub -> sub.paymentMethod?.name }).toString()
                )
            }
            EventBus.trackers.trackEvent(TrackingEvent.PlanPurchaseSuccess(this, activeSub))
        } else {
            this.state.update {
                it.copy(
                    isLoading = false,
                    subscriptionStatus = PaymentServerError.INSTANCE,
                    showSubscriptionPaymentStatus = true,
                    isError = true
                )
            }
        }
    }.onFailure {
        this.state.update {
            it.copy(isLoading = false, subscriptionStatus = PaymentServerError.INSTANCE,
                    showSubscriptionPaymentStatus = true, isError = true)
        }
    }
}

/** The job [SubscriptionViewModel.dispatch] launches: the active subscription is read again. */
class ActiveSubscriptionFetch(
    private val viewModel: SubscriptionViewModel,
    private val onPaidSubscription: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.activeSubscriptionFetch(onPaidSubscription)
}

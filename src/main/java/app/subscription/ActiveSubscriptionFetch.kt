package app.subscription

import app.core.ServiceLocator

import app1001.common.domain.model.subscription.PackageType

import kotlinx.coroutines.flow.update

/**
 * Fetches the active subscription and updates the payment status; [onPaidSubscription] runs when
 * the active package is not free.
 */
suspend fun SubscriptionViewModel.activeSubscriptionFetch(onPaidSubscription: (() -> Unit)?) {
    this.planRepository.fetchActiveSubscription().onSuccess { response ->
        val activeSub = response.subscriptions.firstOrNull()
        // With no subscription, code 0 goes to PackageType.valueFor like any other code.
        val packageType = activeSub?.packageCode ?: 0

        if (!PackageType.valueFor(packageType).isFree) {
            // The callback runs before the state update below.
            onPaidSubscription?.invoke()

            this.state.update {
                // The status comes from the packageType already in state, not from the fetched
                // subscription.
                val payStatus = when {
                    it.packageType.isEntertainment -> EntertainmentPremiumWelcome
                    it.packageType.isUltimate -> UltimatePremiumWelcome
                    else -> PaymentSuccess
                }
                it.copy(
                    isLoading = false,
                    showSubscriptionPaymentStatus = payStatus,
                    isError = true,
                    paymentMethod = ArrayList(response.subscriptions.map { sub -> sub.paymentMethod?.name }).toString()
                )
            }
            ServiceLocator.eventBus().trackEvent(TrackingEvent.PlanPurchaseSuccess(this, activeSub))
        } else {
            this.state.update {
                it.copy(
                    isLoading = false,
                    showSubscriptionPaymentStatus = PaymentServerError,
                    isError = true
                )
            }
        }
    }.onFailure {
        // A failed fetch ends in the same state as a free package.
        this.state.update {
            it.copy(isLoading = false, showSubscriptionPaymentStatus = PaymentServerError, isError = true)
        }
    }
}

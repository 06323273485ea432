package subscription.ui

import app.player.SwitchLambda
import app.tracking.EventBus
import app1001.common.domain.model.subscription.PackageType
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the active subscription (svod/subscription) into the screen's items: a paid plan shows its
 * package, a free user gets the plans; the voucher entry is always there. The store's unacknowledged
 * purchase, if any, is kept for restoring.
 */
class ObserveSubscriptionsJob(
    private val viewModel: ManageSubscriptionViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.billingClient.activeSubscriptions.collect { purchases ->
                val unacknowledged = purchases.firstOrNull { !it.isAcknowledged }
                viewModel.mutableState().update {
                    // Mask 215 replaces hasUnconfirmedSubscription and the purchase.
                    ManageSubscriptionViewState.`copy$default`(it, null, null, 0, unacknowledged != null, false, unacknowledged, false, 215)
                }
            }
        }
        viewModel.loadSubscription()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun ManageSubscriptionViewModel.mutableState() = state as MutableStateFlow<ManageSubscriptionViewState>

/** The active subscription and the items the screen lists for it. */
suspend fun ManageSubscriptionViewModel.loadSubscription() {
    val active = subscriptionRepository.subscriptionRepository.getActiveSubscription()
    val subscription = active.getOrNull()?.subscriptions?.firstOrNull()
    val packageCode = subscription?.packageCode ?: PackageType.Free.code
    val items = buildList {
        if (PackageType.valueFor(packageCode).isFree) add(SubscriptionPlansItem.INSTANCE) else add(ActiveSubscriptionItem(subscription?.type))
        add(RedeemVoucherItem.INSTANCE)
    }
    mutableState().update {
        // Mask 56 replaces the subscription, the items, the package code and isError; loading ends.
        ManageSubscriptionViewState.`copy$default`(it, subscription, items, packageCode, false, false, null, active.isFailure, 56)
    }
}

/**
 * Restore: an unacknowledged purchase of the store is verified with the middleware and the
 * subscription read again; with none there is nothing to restore.
 */
fun ManageSubscriptionViewModel.handleAction(action: SubscriptionAction) {
    when (action) {
        is RestoreSubscriptionAction -> {
            EventBus.trackers.trackEvent(SwitchLambda.RESTORE_SUBSCRIPTION_CLICK)
            val purchase: Purchase? = state.value.let { (it as ManageSubscriptionViewState).unAcknowledgedPurchases }
            if (purchase == null) {
                mutableState().update { ManageSubscriptionViewState.`copy$default`(it, null, null, 0, false, false, null, true, 127) }
                return
            }
            mutableState().update { ManageSubscriptionViewState.`copy$default`(it, null, null, 0, false, true, null, false, 239) }
            launchWithLoading {
                billingRepository.subscriptionRepository
                    .verifyPurchase(purchase.purchaseToken, purchase.products.firstOrNull().orEmpty())
                    .onSuccess {
                        EventBus.trackers.trackEvent(SwitchLambda.RESTORE_SUBSCRIPTION_SUCCESS_CLICK)
                        loadSubscription()
                    }
                    .onFailure {
                        EventBus.trackers.trackEvent(SwitchLambda.RESTORE_FAILURE_CLICK)
                        mutableState().update { ManageSubscriptionViewState.`copy$default`(it, null, null, 0, false, false, null, true, 111) }
                    }
            }
        }
    }
}

package app.subscription

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The store's purchases: an unacknowledged one is taken on (onSubscriptionSuccessful). */
class PurchasesObserver(private val viewModel: SubscriptionViewModel) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(purchases: Any?) {
        val list = purchases as List<Purchase>
        if (list.any { !it.isAcknowledged }) {
            viewModel.viewModelScope.launch(block = OnSubscriptionSuccessfulSuspendLambda(list, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/**
 * A payment result other than a finished purchase (those arrive as purchases): loading ends and the
 * result shows; a cancel by the user only ends loading.
 */
class PaymentResultObserver(private val viewModel: SubscriptionViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (result is InitialPurchaseSuccess || result !is PaymentResult) return
        if (result is UnknownPaymentError && result.code == com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED) {
            viewModel.processEvent(OnCancelSubscriptionFlow.INSTANCE)
            return
        }
        viewModel.state.update { it.copy(isLoading = false, subscriptionStatus = result, showSubscriptionPaymentStatus = true, isError = true) }
    }
}

/**
 * The unacknowledged purchase is verified with the middleware (svod verifyPurchase), then the active
 * subscription is read again; a failed verification shows the server error, so it can be retried.
 */
class AcknowledgePurchase(
    private val viewModel: SubscriptionViewModel,
    private val purchase: Purchase,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.billingRepository.subscriptionRepository
            .verifyPurchase(purchase.purchaseToken, purchase.products.firstOrNull().orEmpty())
            .onSuccess { viewModel.dispatch(null) }
            .onFailure {
                viewModel.state.update { it.copy(isLoading = false, subscriptionStatus = PaymentServerError.INSTANCE, showSubscriptionPaymentStatus = true, isError = true) }
            }
    }
}

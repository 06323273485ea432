package app.collectors

import app.subscription.InitialPurchaseSuccess
import app.subscription.PaymentResult
import app.subscription.UnknownPaymentError
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on the payment results (SubscriptionViewModel.purchaseFlow): a purchase calls [onSuccess],
 * the user's cancel [onCancel], any other payment result [onError].
 */
class CallbackCollector(
    private val onSuccess: () -> Unit,
    private val kind: Int,
    private val onError: () -> Unit,
    private val onCancel: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when {
            value is InitialPurchaseSuccess -> onSuccess()
            value is UnknownPaymentError && value.code == BillingClient.BillingResponseCode.USER_CANCELED -> onCancel()
            value is PaymentResult -> onError()
        }
    }
}

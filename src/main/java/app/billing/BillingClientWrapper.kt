package app.billing

import android.app.Activity
import android.content.Context
import app.subscription.InitialPurchaseSuccess
import app.subscription.PaymentResult
import app.subscription.UnknownPaymentError
import app1001.common.domain.model.cms.Option
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Google Play Billing connection of the subscription screens ("BillingClientManager"): connects with
 * growing delays between retries, publishes the user's subscription purchases, the product details of the
 * plan being bought and the payment results.
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {
    val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /** The subscription purchases the store reports for the user. */
    @JvmField
    val activeSubscriptions = MutableStateFlow<List<Purchase>>(emptyList())

    /** The product details of the last query; null while a query runs. */
    val productsFlow = MutableStateFlow<List<Any?>?>(null)

    /** Payment results: errors of the billing calls and the purchases of a finished billing flow. */
    @JvmField
    val errorFlow = MutableSharedFlow<Any?>(replay = 1)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            retryCount = 0
            scope.launch { QueryPurchases(this@BillingClientWrapper).run() }
        } else {
            logCode(billingResult.responseCode)
        }
    }

    override fun onBillingServiceDisconnected() {
        retryCount++
        scope.launch { DelayedReconnect(this@BillingClientWrapper).run() }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            publishPurchases(purchases, true)
        } else {
            logCode(billingResult.responseCode)
            postError(errorFlow, UnknownPaymentError(billingResult.responseCode))
        }
    }

    /** Queries the plan's subscription product and opens the store's billing flow for its first offer. */
    fun launchBillingFlow(activity: Activity, plan: Option) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(plan.packageReferenceCode)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        productsFlow.value = null
        scope.launch {
            ProductDetailsHandler(this@BillingClientWrapper, params).run()
            val details = productsFlow.filterNotNull().first().firstOrNull() as ProductDetails?
            val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (details == null || offerToken == null) {
                postError(errorFlow, UnknownPaymentError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE))
                return@launch
            }
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build()
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build(),
            )
        }
    }

    fun publishProducts(products: List<Any?>) {
        scope.launch { ProductFlowEmitter(this@BillingClientWrapper, products).run() }
    }

    /** [isNew] marks the purchases of a finished billing flow, which are also posted as a payment result. */
    fun publishPurchases(purchases: List<Purchase>, isNew: Boolean) {
        activeSubscriptions.value = purchases
        if (isNew) {
            postError(errorFlow, InitialPurchaseSuccess(purchases))
        }
    }

    fun postError(flow: MutableSharedFlow<Any?>, result: PaymentResult) {
        scope.launch { ForwardSuspendCall(flow, result).run() }
    }

    fun release() {
        billingClient.endConnection()
        scope.cancel()
    }

    companion object {
        @JvmField
        val LOCK = Any()

        /** Failed connection attempts in a row; the reconnect waits 2^retryCount * 100 ms. */
        @JvmStatic
        var retryCount = 0

        @JvmStatic
        fun logCode(code: Int) {
            Timber.tag("BillingClientManager").w("Billing response code: $code")
        }
    }
}

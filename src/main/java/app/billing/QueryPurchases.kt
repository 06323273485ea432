package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

class QueryPurchases(private val wrapper: BillingClientWrapper) {

    suspend fun run() {

        var client: BillingClient = wrapper.billingClient
        var builder = QueryPurchasesParams.newBuilder()
        // Only subscription purchases are queried.
        var type = "subs"
        builder.setProductType(type)
        var params = builder.build()

        var deferred = CompletableDeferred<Any?>()
        // The listener completes deferred. The client answers every query, also when it is not
        // ready or the product type is empty, so the await below resumes.
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            deferred.complete(PurchasesResult(billingResult, purchases))
        }


        // A result that is not a PurchasesResult throws here.
        var obj2 = deferred.await() as PurchasesResult

        var purchaseList = obj2.purchasesList

        wrapper.publishPurchases(purchaseList, false)
    }

}

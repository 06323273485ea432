package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

class QueryProductDetails(private val wrapper: BillingClientWrapper, private val params: QueryProductDetailsParams) {

    suspend fun run(): Any? {

        var client: BillingClient = wrapper.billingClient
        var params = params

        var deferred = CompletableDeferred<Any?>()
        // The listener completes deferred. The client answers every query, also when it is not
        // ready or the query fails, so the await below still resumes.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
        }

        return deferred.await()
    }

}

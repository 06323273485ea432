/*
 * Runs a product details query on the IO dispatcher and routes its result through the wrapper. A
 * successful query hands its product list to publishProducts. A failed query logs the response
 * code, posts an UnknownPaymentError to the wrapper's error flow and writes a warning.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.subscription.UnknownPaymentError
import timber.log.Timber

class ProductDetailsHandler(private val wrapper: BillingClientWrapper, private val params: QueryProductDetailsParams) {

    suspend fun run() {

        // The query runs on the IO dispatcher. A result that is not a ProductDetailsResult throws here.
        var invoke = withContext(Dispatchers.IO) {
            QueryProductDetails(wrapper, params).run()
        } as ProductDetailsResult


        var billingResult = invoke.billingResult
        var responseCode = billingResult.responseCode
        var debugMessage = billingResult.debugMessage

        // Only code 0 (BillingResponseCode.OK) keeps the list. Any other code, or an OK result
        // whose list is null, goes to the error branch.
        var productList = if (responseCode == 0) {
            invoke.productDetailsList
        } else {
            null
        }

        if (productList != null) {
            // An OK reply with no products is logged as an error but still published as an empty
            // list, so consumers see that nothing was found.
            if (productList.isEmpty()) {
                var logger = Timber.Forest
                logger.tag("BillingClientManager")
                logger.e(
                    "processProductDetails: Found null ProductDetails. Check to see if the products you requested are correctly published in the Google Play Console.",
                )
                wrapper.publishProducts(emptyList())
            } else {
                wrapper.publishProducts(productList)
            }
        } else {

            var logger = invoke.billingResult.responseCode
            BillingClientWrapper.logCode(logger)
            val error = UnknownPaymentError(logger)
            wrapper.postError(wrapper.errorFlow, error)

            Timber.tag("BillingClientManager")
            Timber.w("onProductDetailsResponse - Unexpected error: $responseCode $debugMessage")
        }
    }

}

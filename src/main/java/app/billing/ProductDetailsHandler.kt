package app.billing

import ea.d_2
import kb.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.subscription.UnknownPaymentError
import timber.log.Timber

class ProductDetailsHandler(private val wrapper: BillingClientWrapper, private val params: d_2) {

    suspend fun run() {

        // The query runs on the IO dispatcher. A result that is not an o_2 throws here.
        var invoke = withContext(Dispatchers.IO) {
            QueryProductDetails(wrapper, params).run()
        } as o_2


        var billingResult = invoke.a
        var responseCode = billingResult.a_2
        var debugMessage = billingResult.b

        // The list is used only for response code 0. Any other code takes the error path, even if
        // a list is present.
        var productList = if (responseCode == 0) {
            invoke.b
        } else {
            null
        }

        if (productList != null) {
            // An empty list is still published, so observers receive a value.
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

            // The same response code is logged and carried by the posted error.
            var logger = invoke.a.a_2
            BillingClientWrapper.logCode(logger)
            val error = UnknownPaymentError(logger)
            wrapper.postError(wrapper.errorFlow, error)

            Timber.tag("BillingClientManager")
            Timber.w("onProductDetailsResponse - Unexpected error: $responseCode $debugMessage")
        }
    }

}

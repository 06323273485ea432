/*
 * Waits out a backoff that doubles with each retry, then starts the billing connection again with
 * the wrapper as its listener.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.delay
import kotlin.math.pow

class DelayedReconnect(private val wrapper: BillingClientWrapper) {

    suspend fun run() {

        // Exponential backoff before connecting again
        val retryMs = BillingClientWrapper.retryCount
        var delayValue = 2.0f.pow(retryMs)
        // With retryCount 3 the wait is 2^3 × 100 = 800 ms.
        delay(delayValue.toLong() * 100)

        var client: BillingClient = wrapper.billingClient
        client.startConnection(wrapper)
    }

}

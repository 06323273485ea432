/*
 * Declares the subscription calls as suspend functions, each wrapping its outcome in a Result.
 * Most return the raw JsonElement for callers to read. The active subscription, the refreshed
 * state and the stream URL come back typed.
 */
package app.repository

import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import kotlinx.serialization.json.JsonElement

/**
 * The user's subscription on the middleware, as MiddlewareSubscriptionRepository serves it.
 */
interface SubscriptionRepository {
    /**
     * Typed, unlike the calls below it. refreshSubscriptionState gives the same response type, but
     * nullable inside its Result.
     */
    suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse>
    suspend fun getCurrentSubscriptionPlan(): Result<JsonElement>
    suspend fun getSubscriptionByCode(code: String): Result<JsonElement>
    suspend fun queryOffers(subscriptionType: String, region: String): Result<JsonElement>
    suspend fun checkEligibility(subscriptionType: String, region: String): Result<JsonElement>

    /**
     * Fetches the active subscription and stores the package type and ISP flag it gives.
     */
    suspend fun refreshSubscriptionState(): Result<ActiveSubscriptionResponse?>
    suspend fun getPaymentOptions(subscriptionType: String): Result<JsonElement>
    suspend fun getRenewalInfo(): Result<JsonElement>
    suspend fun cancelSubscription(subscriptionId: String): Result<JsonElement>
    suspend fun getBillingHistory(subscriptionId: String): Result<JsonElement>
    suspend fun updateSubscription(subscriptionId: String, subscriptionType: String): Result<JsonElement>
    suspend fun verifyPurchase(purchaseToken: String, productId: String): Result<JsonElement>
    suspend fun getSubscriptionOffers(): Result<JsonElement>
    /**
     * All five arguments are non-null Strings, so the signature offers no way to leave out an
     * offer, payment method or promo code.
     */
    suspend fun activateSubscription(
        subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
    ): Result<JsonElement>
    suspend fun getPlaybackToken(videoId: String): Result<JsonElement>
    suspend fun getDrmLicense(protectionScheme: String, pid: String): Result<JsonElement>
    suspend fun getRoyaStream(channelId: String): Result<StreamUrlResponse>
}

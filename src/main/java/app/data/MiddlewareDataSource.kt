package app.data

import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import kotlinx.serialization.json.JsonElement

/**
 * The middleware's subscription calls (svod/subscription...) that MiddlewareSubscriptionRepository makes.
 * Answers without a model of their own in the app come back as the JSON the middleware sent.
 */
interface MiddlewareDataSource {
    suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse>
    suspend fun fetchActiveSubscription(): Result<ActiveSubscriptionResponse?>
    suspend fun getCurrentSubscriptionPlan(): Result<JsonElement>
    suspend fun getSubscriptionByCode(code: String): Result<JsonElement>
    suspend fun queryOffers(subscriptionType: String, region: String): Result<JsonElement>
    suspend fun checkEligibility(subscriptionType: String, region: String): Result<JsonElement>
    suspend fun getPaymentOptions(subscriptionType: String): Result<JsonElement>
    suspend fun getRenewalInfo(): Result<JsonElement>
    suspend fun cancelSubscription(subscriptionId: String): Result<JsonElement>
    suspend fun getBillingHistory(subscriptionId: String): Result<JsonElement>
    suspend fun updateSubscription(subscriptionId: String, subscriptionType: String): Result<JsonElement>
    suspend fun verifyPurchase(purchaseToken: String, productId: String): Result<JsonElement>
    suspend fun getSubscriptionOffers(): Result<JsonElement>
    suspend fun activateSubscription(
        subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
    ): Result<JsonElement>

    /** A playback token for the video [videoId] (svod/users/token): {"token"}. */
    suspend fun getPlaybackToken(videoId: String): Result<JsonElement>

    /** The DRM licence of a protected stream: {"licenseUrl"}. */
    suspend fun getDrmLicense(protectionScheme: String, pid: String): Result<JsonElement>

    /** The live stream of the Roya channel [channelId] (svod/roya): {"streamUrl"}. */
    suspend fun getRoyaStream(channelId: String): Result<StreamUrlResponse>
}

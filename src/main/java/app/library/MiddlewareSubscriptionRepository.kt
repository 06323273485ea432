/*
 * Implements the subscription repository on top of the middleware data source. Every override
 * except the refresh method forwards its arguments unchanged and returns the data source's result.
 * The refresh method also writes the derived package type and ISP-payment flag into the
 * preferences repository, so those stored values change only when it is called.
 */
package app.library

import app.data.MiddlewareDataSource
import app.repository.SubscriptionRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import timber.log.Timber

class MiddlewareSubscriptionRepository(
    @JvmField val middlewareDataSource: MiddlewareDataSource,
    private val localDataSource: PreferencesRepository
) : SubscriptionRepository {

    /**
     * Like the other one-line overrides, this one adds no caching, mapping or preference writes.
     */
    override suspend fun getActiveSubscription() = middlewareDataSource.getActiveSubscription()

    override suspend fun getCurrentSubscriptionPlan() = middlewareDataSource.getCurrentSubscriptionPlan()

    override suspend fun getSubscriptionByCode(code: String) = middlewareDataSource.getSubscriptionByCode(code)

    override suspend fun queryOffers(subscriptionType: String, region: String) =
        middlewareDataSource.queryOffers(subscriptionType, region)

    override suspend fun checkEligibility(subscriptionType: String, region: String) =
        middlewareDataSource.checkEligibility(subscriptionType, region)

    // Fetches the active subscription and stores its package type and whether any of it is paid through an ISP.
    override suspend fun refreshSubscriptionState(): Result<ActiveSubscriptionResponse?> {
        return try {
            val result = middlewareDataSource.fetchActiveSubscription()
            // Only the first subscription decides the package type; a failed result, a null list
            // or an empty list all fall back to code 0.
            val packageCode = result.getOrNull()?.subscriptions?.firstOrNull()?.packageCode
            // This write also happens when the fetch failed, storing whatever
            // PackageType.valueFor(0) returns.
            localDataSource.saveSubscriptionType(PackageType.valueFor(packageCode ?: 0))

            // Unlike the package type, this checks every subscription. The == true comparison
            // turns a null chain (failure or missing list) into false, so a failed fetch stores
            // false.
            localDataSource.setHasIspSubscription(
                result.getOrNull()?.subscriptions
                    ?.any { it.paymentMethod == SubscriptionPaymentMethod.ISP } == true
            )
            // getOrThrow rethrows the data source's failure into the catch block; on success the
            // value is wrapped again. Both preference writes have already run by this point.
            Result.success(result.getOrThrow())
        } catch (e: Throwable) {
            // Throwing inside runCatching logs the error and returns Result.failure holding the
            // same exception, so callers get a failed Result instead of an exception.
            runCatching {
                Timber.tag("runCatchingWithLog").e(e, "Error: %s", e.message)
                throw e
            }
        }
    }

    override suspend fun getPaymentOptions(subscriptionType: String) =
        middlewareDataSource.getPaymentOptions(subscriptionType)

    override suspend fun getRenewalInfo() = middlewareDataSource.getRenewalInfo()

    override suspend fun cancelSubscription(subscriptionId: String) =
        middlewareDataSource.cancelSubscription(subscriptionId)

    override suspend fun getBillingHistory(subscriptionId: String) =
        middlewareDataSource.getBillingHistory(subscriptionId)

    override suspend fun updateSubscription(subscriptionId: String, subscriptionType: String) =
        middlewareDataSource.updateSubscription(subscriptionId, subscriptionType)

    override suspend fun verifyPurchase(purchaseToken: String, productId: String) =
        middlewareDataSource.verifyPurchase(purchaseToken, productId)

    override suspend fun getSubscriptionOffers() = middlewareDataSource.getSubscriptionOffers()

    override suspend fun getPlaybackToken(videoId: String) = middlewareDataSource.getPlaybackToken(videoId)

    override suspend fun getDrmLicense(protectionScheme: String, pid: String) =
        middlewareDataSource.getDrmLicense(protectionScheme, pid)

    override suspend fun getRoyaStream(channelId: String) = middlewareDataSource.getRoyaStream(channelId)

    /**
     * Named arguments keep the five String parameters from being passed in the wrong order.
     */
    override suspend fun activateSubscription(
        subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
    ) = middlewareDataSource.activateSubscription(
        subscriptionType = subscriptionType,
        region = region,
        offerId = offerId,
        paymentMethod = paymentMethod,
        promoCode = promoCode
    )

}

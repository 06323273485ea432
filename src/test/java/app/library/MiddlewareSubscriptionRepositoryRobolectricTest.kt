/*
 * Checks what MiddlewareSubscriptionRepository.refreshSubscriptionState writes to preferences. A
 * stub middleware answers only fetchActiveSubscription, with a fixed Result. In the success case,
 * the stored package comes from the first subscription and the ISP flag from any of them. In the
 * failure case, values stored earlier are replaced by Free and false, and the error is passed
 * back.
 */
package app.library

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.data.MiddlewareDataSource
import app.settings.PreferencesRepository
import app1001.common.domain.model.StreamUrlResponse
import app1001.common.domain.model.subscription.ActiveSubscriptionResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import kotlinx.serialization.json.JsonElement

/** After each subscription fetch the package type and the ISP flag are stored; a failed fetch stores Free (code 0). */
@RunWith(RobolectricTestRunner::class)
class MiddlewareSubscriptionRepositoryRobolectricTest {
    /**
     * Owns the preferences DataStore and is cancelled after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = PreferencesRepository(
        PreferenceDataStoreFactory.create(scope = scope) { RuntimeEnvironment.getApplication().preferencesDataStoreFile("app_prefs") }
    )

    @After
    fun close() = scope.cancel()

    /** A middleware that answers fetchActiveSubscription with [answer]; nothing else is asked here. */
    private class Middleware(private val answer: Result<ActiveSubscriptionResponse?>) : MiddlewareDataSource {
        // Gives the same answer on every call.
        override suspend fun fetchActiveSubscription() = answer
        override suspend fun getActiveSubscription(): Result<ActiveSubscriptionResponse> = TODO()
        override suspend fun getCurrentSubscriptionPlan(): Result<JsonElement> = TODO()
        override suspend fun getSubscriptionByCode(code: String): Result<JsonElement> = TODO()
        override suspend fun queryOffers(subscriptionType: String, region: String): Result<JsonElement> = TODO()
        override suspend fun checkEligibility(subscriptionType: String, region: String): Result<JsonElement> = TODO()
        override suspend fun getPaymentOptions(subscriptionType: String): Result<JsonElement> = TODO()
        override suspend fun getRenewalInfo(): Result<JsonElement> = TODO()
        override suspend fun cancelSubscription(subscriptionId: String): Result<JsonElement> = TODO()
        override suspend fun getBillingHistory(subscriptionId: String): Result<JsonElement> = TODO()
        override suspend fun updateSubscription(subscriptionId: String, subscriptionType: String): Result<JsonElement> = TODO()
        override suspend fun verifyPurchase(purchaseToken: String, productId: String): Result<JsonElement> = TODO()
        override suspend fun getSubscriptionOffers(): Result<JsonElement> = TODO()
        override suspend fun getPlaybackToken(videoId: String): Result<JsonElement> = TODO()
        override suspend fun getDrmLicense(protectionScheme: String, pid: String): Result<JsonElement> = TODO()
        override suspend fun getRoyaStream(channelId: String): Result<StreamUrlResponse> = TODO()
        override suspend fun activateSubscription(
            subscriptionType: String, region: String, offerId: String, paymentMethod: String, promoCode: String
        ): Result<JsonElement> = TODO()
    }

    /**
     * Typed as the interface, which is what the repository's constructor takes.
     */
    private fun middleware(answer: Result<ActiveSubscriptionResponse?>): MiddlewareDataSource = Middleware(answer)

    @Test
    fun storesThePackageOfTheFirstSubscriptionAndAnyIspPayment() = runBlocking {
        // The order matters. Sport by credit card comes first and the ISP payment second, so the
        // flag cannot come from the first entry alone.
        val subscriptions = listOf(
            Subscription(packageCode = PackageType.Sport.code, paymentMethod = SubscriptionPaymentMethod.CreditCard),
            Subscription(packageCode = PackageType.Entertainment.code, paymentMethod = SubscriptionPaymentMethod.ISP),
        )
        val result = MiddlewareSubscriptionRepository(middleware(Result.success(ActiveSubscriptionResponse(subscriptions))), preferences)
            .refreshSubscriptionState()
        assertEquals(subscriptions, result.getOrThrow()!!.subscriptions)
        // Sport, not Entertainment: only the first subscription sets the package.
        assertEquals(PackageType.Sport, preferences.getSubscriptionType())
        assertTrue(preferences.ispFlow.first())
    }

    @Test
    fun aFailedFetchStoresFreeAndNoIspAndFails() = runBlocking {
        // The stored values are set first, so the test proves that a failure overwrites them
        // rather than leaving the defaults untouched.
        preferences.saveSubscriptionType(PackageType.Ultimate)
        preferences.setHasIspSubscription(true)
        val result = MiddlewareSubscriptionRepository(middleware(Result.failure(IOException("offline"))), preferences)
            .refreshSubscriptionState()
        assertTrue(result.exceptionOrNull() is IOException)
        assertEquals(PackageType.Free, preferences.currentPackageType())
        assertFalse(preferences.ispFlow.first())
    }
}

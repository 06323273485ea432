@file:JvmName("HomeSources")

package app.content

import app.remote.MiddlewareApiClient
import app.domain.repository.AutoLoginApi
import app.domain.repository.IspEligibilityApi
import app.domain.repository.IspSubscriptionRepository
import app.domain.repository.UserInfoApi
import app.library.MiddlewareSubscriptionRepository

/**
 * The main screen's sources (HomeViewModel's constructor) whose classes are Java: Java cannot
 * implement their Result-returning suspend members (their names are mangled), so the classes take
 * them from these bases, which hand them on to the app's middleware client.
 */
internal val MiddlewareSubscriptionRepository.client get() = middlewareDataSource as MiddlewareApiClient

/** HomeViewModel's ispSubscriptionRepository and ispClaimApi: partner access and ISP eligibility (BillingDataSource). */
abstract class PartnerSources(private val repository: MiddlewareSubscriptionRepository) : IspSubscriptionRepository, IspEligibilityApi {
    override suspend fun fetchDefault() = repository.client.fetchDefault()

    override suspend fun fetchOsnAccess() = repository.client.fetchOsnAccess()

    override suspend fun fetchActivationLink(ispName: String) = repository.client.fetchActivationLink(ispName)

    override suspend fun checkEligibility(username: String, ispName: String) = repository.client.checkIspEligibility(username, ispName)
}

/** HomeViewModel's userInfoApi and autoLoginApi: the ISP's account of the user (SubscriptionStatusUseCase). */
abstract class IspUserSources(private val repository: MiddlewareSubscriptionRepository) : UserInfoApi, AutoLoginApi {
    override suspend fun getUserInfo(url: String, token: String) = repository.client.getUserInfo(url, token)

    override suspend fun autoLogin(url: String) = repository.client.autoLogin(url)
}

/** Reloads the user's active subscription from the middleware into the stored package. */
suspend fun refreshSubscription(repository: MiddlewareSubscriptionRepository) {
    repository.refreshSubscriptionState()
}

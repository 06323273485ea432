@file:JvmName("HomeSources")

package app.content

import app.domain.repository.AutoLoginApi
import app.domain.repository.ConfigRepository
import app.domain.repository.IspEligibilityApi
import app.domain.repository.IspSubscriptionRepository
import app.domain.repository.UserInfoApi
import app.library.MiddlewareSubscriptionRepository
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserInfo
import app1001.common.domain.model.subscription.IspEligibility

/**
 * The main screen's sources (HomeViewModel's constructor) whose classes are Java: Java cannot
 * implement their Result-returning suspend members (their names are mangled), so the classes take
 * them from these bases. The ISP and partner calls (the ISP of the connection, auto-login, user
 * info, eligibility, partner access) have no client in this build: they fail, and the main screen
 * goes on as it does when they fail.
 */
class IspServiceUnavailable(call: String) : UnsupportedOperationException("no ISP/partner service for $call in this build")

/** HomeViewModel's configRepository: the ISP the device connects through (AssetEventHandler). */
abstract class IspResponseSource : ConfigRepository {
    override suspend fun fetchIspResponse(): Result<ISPResponse> = Result.failure(IspServiceUnavailable("profile/isp"))
}

/** HomeViewModel's ispSubscriptionRepository and ispClaimApi: partner access and ISP eligibility (BillingDataSource). */
abstract class PartnerSources : IspSubscriptionRepository, IspEligibilityApi {
    override suspend fun fetchDefault(): Result<Boolean> = Result.failure(IspServiceUnavailable("partner access"))

    override suspend fun checkEligibility(username: String, ispName: String): Result<IspEligibility> =
        Result.failure(IspServiceUnavailable("eligibility of $ispName"))
}

/** HomeViewModel's userInfoApi and autoLoginApi: the ISP's account of the user (SubscriptionStatusUseCase). */
abstract class IspUserSources : UserInfoApi, AutoLoginApi {
    override suspend fun getUserInfo(url: String, token: String): Result<IspUserInfo> = Result.failure(IspServiceUnavailable(url))

    override suspend fun autoLogin(url: String): Result<String> = Result.failure(IspServiceUnavailable(url))
}

/** Reloads the user's active subscription from the middleware into the stored package. */
suspend fun refreshSubscription(repository: MiddlewareSubscriptionRepository) {
    repository.refreshSubscriptionState()
}

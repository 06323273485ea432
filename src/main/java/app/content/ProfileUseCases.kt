package app.content

import app.library.MiddlewareSubscriptionRepository
import app.repository.SubscriptionRepository
import app.usecase.GetPaymentOptionsUseCase
import app.usecase.GetSubscriptionPlanUseCase
import app.usecase.VerifyPurchaseUseCase

class ProfileUseCases(
    repository: MiddlewareSubscriptionRepository
) : VerifyPurchaseUseCase, GetSubscriptionPlanUseCase, GetPaymentOptionsUseCase {

    /**
     * Kept as SubscriptionRepository, so only that interface's members are reachable.
     */
    private val repository: SubscriptionRepository = repository

    override suspend fun fetchDefault() = repository.getCurrentSubscriptionPlan()

    override suspend fun fetchByKey(code: String) = repository.getPlaybackToken(code)

    /**
     * Both arguments reach getDrmLicense unchanged and in order.
     */
    override suspend fun fetchByPair(first: String, second: String) = repository.getDrmLicense(first, second)

}

package app.content

import app.library.MiddlewareSubscriptionRepository
import app.repository.SubscriptionRepository
import app.usecase.GetPaymentOptionsUseCase
import app.usecase.GetSubscriptionPlanUseCase
import app.usecase.VerifyPurchaseUseCase

class ProfileUseCases(
    repository: MiddlewareSubscriptionRepository
) : VerifyPurchaseUseCase, GetSubscriptionPlanUseCase, GetPaymentOptionsUseCase, app.domain.repository.SubscriptionRepository {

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

    /** The live stream of a Roya channel, by its external channel id (the player's live channels). */
    suspend fun playLiveChannel(channelId: String) = repository.getRoyaStream(channelId)

    /** Reloads the active subscription, storing the package type it gives (HomeViewModel's subscriptionRepository). */
    override suspend fun load(): Result<Unit> = repository.refreshSubscriptionState().map { }

    /**
     * The user's active subscriptions on the middleware, storing the package type they give: the
     * main screen's sign-in observer (SafeModeFlowCollector) calls it for that alone.
     */
    override suspend fun fetchActiveSubscription() = repository.refreshSubscriptionState().map { it?.subscriptions.orEmpty() }
}

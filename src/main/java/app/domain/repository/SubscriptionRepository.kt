package app.domain.repository

import app1001.common.domain.model.subscription.Subscription

/**
 * The user's subscriptions on the middleware.
 */
interface SubscriptionRepository {
    /**
     * Reloads the subscription and stores the package type it gives.
     */
    suspend fun load(): Result<Unit>

    suspend fun fetchActiveSubscription(): Result<List<Subscription>>
}

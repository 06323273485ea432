package app1001.common.domain.model.subscription

/**
 * The user's subscriptions as the middleware lists them (svod/subscription).
 */
data class ActiveSubscriptionResponse(
    val subscriptions: List<Subscription> = emptyList(),
)

package app1001.common.domain.model.subscription

/**
 * The user's active subscription; an empty one while none is known.
 */
data class Subscription(
    val status: SubscriptionStatus? = null,
    val source: SubscriptionSource? = null,
    val packageCode: Int = PackageType.Free.code,
    val type: SubscriptionType? = null,
    val paymentMethod: SubscriptionPaymentMethod? = null,
    val endDate: String? = null,
    val startDate: String? = null,
    val priceCharged: Double? = null,
    val currencyCode: String? = null,
)

package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * The user's latest subscriptions, as the grace-period check reads them.
 */
@Serializable
data class IspSubscriptions(
    val subscriptions: List<IspSubscription?>? = null,
)

@Serializable
data class IspSubscription(
    val paymentMethod: String? = null,
    val expiryDate: String? = null,
    val ispName: String? = null,
)

/*
 * Serializable subscription record; every field defaults to null, so missing keys still decode.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val startDate: String? = null,
    val endDate: String? = null,
    val subscriptionCode: String? = null,
    val status: String? = null
)

/*
 * Deserializable token reply whose status and token fall back to null when missing.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
data class StarzplayContentTokenResponse(
    val status: String? = null,
    val token: String? = null,
)

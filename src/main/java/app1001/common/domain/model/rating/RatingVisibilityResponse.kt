/*
 * Serializable response carrying one required boolean flag named showContent.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingVisibilityResponse(val showContent: Boolean)

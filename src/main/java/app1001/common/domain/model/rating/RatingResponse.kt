/*
 * Serializable response holding a single non-null status string.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponse(val status: String)

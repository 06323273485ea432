/*
 * Serializable inner object carrying a nullable string rating id.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingIdResponseInner(val ratingId: String?)

/*
 * Serializable wrapper whose nullable ratingId field nests a RatingIdResponseInner object.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingIdResponse(val ratingId: RatingIdResponseInner?)

/*
 * Declares suspend calls for content ratings: setting a status and value for one content id,
 * looking up a rating id from content, season and episode ids, and reading visibility per content
 * type.
 */
package app.rating.api

import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse

/** The middleware's content ratings (profile/ratings), as RatingApiClient serves them. */
interface RatingApi {
    suspend fun setRating(contentId: String, status: RatingStatus, rating: Int): RatingResponse

    suspend fun getRatingId(contentType: String, contentId: String, seasonId: String, episodeId: String): RatingIdResponse

    suspend fun getRatingVisibility(contentType: String): RatingVisibilityResponse
}

package app.domain.repository


import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingResponse
import kotlinx.coroutines.flow.Flow

/**
 * The content-rating prompt's sessions: each one to rate, and the user's answer.
 */
interface ContentRatingController {
    val contentRatingFlow: Flow<*>

    /** Submits the user's [rating] of the rating session [key]. */
    suspend fun submitRating(key: String, rating: Rating): Result<RatingResponse>

    /** Dismisses the rating session [key]. */
    suspend fun clearByKey(key: String): Result<RatingResponse>
}

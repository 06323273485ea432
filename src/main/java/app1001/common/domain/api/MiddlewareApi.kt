package app1001.common.domain.api

/** The middleware's rating sessions, as RatingApiClient serves them (ContentRatingSessionSender's call). */
interface MiddlewareApi {
    /** Opens the rating session of the watched content: its rating id, or null when the middleware gives none. */
    suspend fun sendRatingSession(contentType: String, showId: String, seasonId: String, episodeId: String): Result<String?>
}

package app.content

import android.content.SharedPreferences
import app.rating.api.RatingApi
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The content-rating prompt's store: the rating sessions the app opened are kept in
 * [sharedPreferences] ("content_to_rate" names the session, the session's own key holds the
 * title), and [contentRatingFlow] hands on each (session, title) pair as it is stored.
 */
class ContentRatingController(
    @JvmField val api: RatingApi,
    @JvmField val sharedPreferences: SharedPreferences,
) : app.domain.repository.ContentRatingController {

    override val contentRatingFlow: Flow<Pair<String, String>> = callbackFlow {
        val listener = ContentToRateListener(this@ContentRatingController, this)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The user's [rating] of the session [key] goes to the middleware; the session is no longer asked. */
    override suspend fun submitRating(key: String, rating: Rating) =
        runCatching { api.setRating(key, RatingStatus.Rated, rating.index) }.also { clearRating(sharedPreferences, key) }

    /** The user dismissed the session [key]'s prompt: the middleware hears so, and it is no longer asked. */
    override suspend fun clearByKey(key: String) =
        runCatching { api.setRating(key, RatingStatus.Dismissed, 0) }.also { clearRating(sharedPreferences, key) }

    /** Whether the middleware asks for a rating of the session [key] (profile/ratings/{key}'s showContent). */
    suspend fun hasRatedContent(key: String): Boolean = runCatching { api.getRatingVisibility(key).showContent }.getOrDefault(false)

    companion object {
        /** Forgets the session [key] to rate and its title. */
        fun clearRating(prefs: SharedPreferences, key: String) {
            prefs.edit().remove("content_to_rate").remove(key).apply()
        }
    }
}

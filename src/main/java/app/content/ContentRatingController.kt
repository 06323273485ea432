package app.content

import android.content.SharedPreferences
import app.rating.api.RatingApi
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
}

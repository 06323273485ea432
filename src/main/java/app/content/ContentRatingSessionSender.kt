package app.content

import android.content.SharedPreferences
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import timber.log.Timber

/**
 * Sends a rating session for [asset]; on success, either stores the session
 * as content to rate (with the asset's title) or clears it.
 */
class ContentRatingSessionSender(
    private val asset: Asset,
    private val controller: ContentRatingController,
) {
    suspend operator fun invoke() {
        // 1. Compute contentType + showId + seasonId + episodeId.
        val contentType: String
        val showId: String
        val seasonId: String
        val episodeId: String
        when (asset) {
            is Show -> {
                // The when must cover every ShowSubType to assign the val, so a new subtype stops
                // compilation here.
                contentType = when (asset.subtype) {
                    ShowSubType.TV_SHOW -> "show"
                    ShowSubType.SERIES -> "series"
                }
            }
            is Episode -> {
                contentType = "series"
            }
            else -> contentType = "movie"
        }
        val episode = asset as? Episode
        // Only an Episode supplies its own show and season ids. Any other asset sends its own id
        // as showId, with blank season and episode ids. For example, a movie with id m1 sends
        // movie, m1, "" and "".
        showId = episode?.showId ?: asset.id
        seasonId = episode?.seasonId ?: ""
        episodeId = episode?.id ?: ""

        // 2. Send the rating session; a failure is logged and ends here.
        val result = (controller.api as app1001.common.domain.api.MiddlewareApi)
            .sendRatingSession(contentType, showId, seasonId, episodeId)
        // A failure or null session is logged or dropped, and preferences stay untouched.
        val session = result.onFailure {
            Timber.tag("ContentRatingController").e(it, "Failed to send rating session")
        }.getOrNull() ?: return

        Timber.tag("ContentRatingController").d("Rating session sent successfully")
        val manager = controller.hasRatedContent(session)
        val prefs: SharedPreferences = controller.sharedPreferences
        if (manager) {
            // The session string is also a preferences key: content_to_rate holds the session, and
            // the session key holds the title.
            prefs.edit()
                .putString("content_to_rate", session)
                .putString(session, asset.displayTitle)
                .apply()
        } else {
            ContentRatingController.clearRating(prefs, session)
        }
    }
}

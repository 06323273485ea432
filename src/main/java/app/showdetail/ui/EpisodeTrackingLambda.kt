/*
 * Fills an AnalyticsEvent with an episode's contentId, title and episodeNumber when invoked as a
 * function, and picks the event name from eventType. Both branches add the same three fields; only
 * the name differs.
 */
package app.showdetail.ui

import app1001.common.domain.model.Episode
import app.tracking.AnalyticsEvent

class EpisodeTrackingLambda(
    val episode: Episode,
    val eventType: Int,
): Function1<AnalyticsEvent, Unit> {
    fun trackEvent(event: AnalyticsEvent) {
        event.name = "premium_title_clicked"
        event.put("contentId", episode.id)
        event.put("title", episode.title)
        event.put("episodeNumber", episode.episodeNumber.toString())
    }

    fun trackSeasonSelect(event: AnalyticsEvent) {
        event.name = "season.select"
        event.put("contentId", episode.id)
        event.put("title", episode.title)
        event.put("episodeNumber", episode.episodeNumber.toString())
    }

    override fun invoke(event: AnalyticsEvent) {
        // Only 0 selects premium_title_clicked; any other value, negative included, gives
        // season.select.
        when (eventType) {
            0 -> trackEvent(event)
            else -> trackSeasonSelect(event)
        }
    }
}

package events

import app.tracking.AnalyticsEvent

/** Analytics events of the favourite toggle. */
enum class FavoriteTracking(private val eventName: String) : (AnalyticsEvent) -> Unit {
    FAVORITE("favorite");

    override fun invoke(event: AnalyticsEvent) {
        event.name = eventName
    }
}

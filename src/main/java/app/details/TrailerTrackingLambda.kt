package app.details

import app.tracking.AnalyticsEvent
import app1001.common.domain.model.MediaAsset

/**
 * Fills the event sent when a details screen offers the trailer of [asset] (movie or show).
 */
class TrailerTrackingLambda(private val asset: MediaAsset) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        event.name = "trailer.available"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
    }
}

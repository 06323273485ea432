/*
 * Fills in an AnalyticsEvent for a tap on an asset, choosing the event name and fields from the
 * integer kind passed at construction.
 */
package app.mycontent2

import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import app.tracking.AnalyticsEvent

class AnalyticsTrackLambda(
  private val asset: Asset,
  private val kind: Int,
) : (AnalyticsEvent) -> Unit {

  override fun invoke(event: AnalyticsEvent) {
    val asset = asset

    // Kinds 1 to 4 and 6 differ only in the event name and send contentId and title, while kind 5
    // sends just showId.
    when (kind) {
      1, 2 -> {
        event.name = "recommendations.click"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
      }

      3 -> {
        event.name = "favorites.click-item"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
      }

      4 -> {
        event.name = "search.click-item"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
      }

      5 -> {
        event.name = "subscribe_button_clicked"
        event.put("showId", asset.id)
      }

      6 -> {
        event.name = "hero.click"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
      }

      0 -> {
        event.name = "action.favoritesRemove"
        // Each top-level JSON key becomes one field holding the value's JSON text, so string
        // values keep their quotes. Assets that are not a MediaAsset get only the event name.
        if (asset is MediaAsset) {
          val json = Json.encodeToJsonElement(MediaAsset.serializer(), asset).jsonObject
          json.forEach { (key, value) -> event.put(key, value.toString()) }
        }
      }

      else -> {
        // Any other kind, including negative ones, falls back to the carousel event.
        event.name = "carousel.click-item"
        event.put("contentId", asset.id)
        event.put("title", asset.title)
      }
    }
  }
}

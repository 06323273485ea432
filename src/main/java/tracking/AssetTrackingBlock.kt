/*
 * Fills an analytics event with a name and content properties taken from a media asset, and the
 * variant picks one of two events. Both events share the title, provider, media type, external
 * flag and package; only playback adds the content tier. Each builds its category text with a
 * different genre label transform.
 */
package tracking

import app.tracking.AnalyticsEvent
import app1001.common.domain.model.MediaAsset
import labels.GenreLabels
import media.getMediaType

/**
 * Fills a tracked event for [asset]. [variant] 0 describes the "subscribe to watch" click,
 * any other value describes starting playback.
 */
class AssetTrackingBlock(
    val asset: MediaAsset,
    val variant: Int,
) : Function1<AnalyticsEvent, Unit> {
    override fun invoke(event: AnalyticsEvent) {
        when (variant) {
            0 -> with(event) {
                name = "subscribe_to_watch_clicked"
                put("content_title", asset.title)
                // Genres are joined with the default ", " separator after each is mapped by the
                // transform; an asset with no genres gives an empty string.
                put("content_category", asset.genres.joinToString(transform = GenreLabels.SUBSCRIBE_CATEGORY))
                put("content_provider", asset.provider)
                put("content_type", asset.getMediaType().name)
                // This is "true" only for a non-empty external URL; a null URL and "" both give
                // "false".
                put("is_external", (asset.externalUrl?.isNotEmpty() == true).toString())
                put("package_type", asset.packageName())
            }
            else -> with(event) {
                name = "play_title"
                put("content_title", asset.title)
                put("content_category", asset.genres.joinToString(transform = GenreLabels.PLAY_CATEGORY))
                put("content_provider", asset.provider)
                put("content_type", asset.getMediaType().name)
                put("is_external", (asset.externalUrl?.isNotEmpty() == true).toString())
                put("package_type", asset.packageName())
                put("content_tier", asset.contentTier)
            }
        }
    }
}

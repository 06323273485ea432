package app.di

import androidx.lifecycle.lifecycleScope
import app.cast.CastCustomData
import app.player.CastMetadataMapper
import app1001.common.domain.model.Media
import cast.CastController
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import kotlinx.coroutines.launch
import mediainfo.MediaInfoBuilder
import mobile.app.Mobile1001Activity

/**
 * Receives the video Mobile1001Activity.playVideo looked up in the catalogue and casts it from where
 * the media was left (its watched position): DASH first, HLS as the fallback, with the media's
 * metadata and the cast custom data.
 */
class VideoFoundListener(
    private val activity: Mobile1001Activity,
    private val media: Media,
    private val castController: CastController,
    private val customData: CastCustomData,
) : VideoListener() {
    override fun onVideo(video: Video) {
        val source = video.sourceCollections?.get(DeliveryType.DASH)?.sources?.firstOrNull()
            ?: video.sourceCollections?.get(DeliveryType.HLS)?.sources?.firstOrNull() ?: return
        val metadata = CastMetadataMapper.toCastMetadata(media, activity.metadataSource)
        val mediaInfo = MediaInfoBuilder.build(video, source, metadata, customData.getCustomData(video)) ?: return
        activity.lifecycleScope.launch {
            castController.cast(mediaInfo, media.watchedPosition, true)
        }
    }
}

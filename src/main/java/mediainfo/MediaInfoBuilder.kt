package mediainfo

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

/**
 * Builds the cast MediaInfo for a Brightcove video played from [source]: its URL as the content
 * id, the stream type and MIME type of its delivery, its duration, the title metadata and the
 * receiver's custom data. No video, no MediaInfo.
 */
object MediaInfoBuilder {
    fun build(video: Video?, source: Source, metadata: MediaMetadata?, customData: JSONObject?): MediaInfo? {
        if (video == null) return null
        val isDash = video.sourceCollections[DeliveryType.DASH]?.sources?.contains(source) == true
        return MediaInfo.Builder(source.url)
            .setStreamType(if (video.isLiveVideo) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(if (isDash) "application/dash+xml" else "application/x-mpegurl")
            .setStreamDuration(video.durationLong)
            .setMetadata(metadata)
            .setCustomData(customData)
            .build()
    }
}

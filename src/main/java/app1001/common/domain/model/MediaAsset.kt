/*
 * Sealed serializable base for assets that declares the download, catalog and playback fields each
 * subclass must supply, and derives watchedProgress from watchedPosition and duration.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import kotlinx.serialization.Serializable

@Serializable
sealed class MediaAsset : Asset, Parcelable, java.io.Serializable {
    abstract val externalChannelId: String
    abstract val media: String
    abstract val downloadBytes: Long
    abstract val downloadPath: String
    abstract val downloadProgress: Float
    abstract val genres: List<Genre>
    abstract val parentalRatings: List<ParentalRating>
    abstract val country: String
    abstract val duration: Long
    abstract val publishDate: Long
    abstract val publishDateRaw: String
    abstract val casts: List<String>
    abstract val directors: List<String>
    abstract val producers: List<String>
    abstract val watchedPosition: Long
    abstract val state: DownloadState

    abstract val provider: String
    /**
     * Fraction already watched: 30000 of 120000 gives 0.25. A zero or negative position or
     * duration gives 0, which avoids dividing by zero. The result is not clamped, so a position
     * past the duration gives more than 1.
     */
    val watchedProgress: Float get() = if (watchedPosition > 0L && duration > 0L) {
        watchedPosition / duration.toFloat()
    } else {
        0f
    }
    abstract val isRoyaLiveChannel: Boolean

    companion object {
        /**
         * True only when the receiver is non-null and its requiredConsentCode is neither null nor
         * empty.
         */
        fun MediaAsset?.hasRequiredConsent(): Boolean = !this?.requiredConsentCode.isNullOrEmpty()
    }
}

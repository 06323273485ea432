/*
 * Movie is a media record that can be serialized and can also be flattened into an Android Parcel
 * by hand. writeToParcel writes each field in constructor order. Each list is written as its size
 * followed by one body per element, and the optional stream details as a 0/1 flag.
 * Creator.createFromParcel reads the values back in exactly that order and passes them
 * positionally, so any added, removed or reordered field must change both methods in step.
 * Constructor defaults matter only for Kotlin callers, because unparcelling supplies every
 * argument.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

@Serializable
data class Movie(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(),
    override val directors: List<String> = listOf(),
    override val country: String = "",
    override val producers: List<String> = listOf(),
    override val provider: String = "",
    override val casts: List<String> = listOf(),
    override val genres: List<Genre> = listOf(),
    override val parentalRatings: List<ParentalRating> = listOf(),
    override val publishDate: Long = 0,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0,
    override val watchedPosition: Long = 0,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0F,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = listOf(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String? = null,
    override val isRoyaLiveChannel: Boolean,
    override val externalChannelId: String,
    val isComingSoonContent: Boolean = false,
    val mpegStreamDetails: StreamDetails? = null,
    val trailer: String = "",
    val isLive: Boolean = false
): MediaAsset(), Parcelable {

    // Returning 0 declares that the flattened form holds no file descriptors.
    override fun describeContents(): Int {
        return  0
    }

    // Booleans are stored as ints (1 or 0) and read back with != 0.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeString(description)
        writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        writeStringList(directors)
        writeString(country)
        writeStringList(producers)
        writeString(provider)
        writeStringList(casts)
        writeInt(genres.size)
        genres.forEach { it.writeToParcel(out, flags) }
        writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(out, flags) }
        writeLong(publishDate)
        writeString(publishDateRaw)
        writeString(media)
        writeLong(duration)
        writeLong(watchedPosition)
        writeInt(if (isFavorite) 1 else 0)
        writeFloat(downloadProgress)
        // The state is stored by enum constant name. The Creator restores it with
        // DownloadState.valueOf, which throws IllegalArgumentException if the name matches no
        // constant.
        writeString(state.name)
        writeLong(downloadBytes)
        writeString(downloadPath)
        writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(out, flags) }
        premiumContentType.writeToParcel(out, flags)
        // externalUrl and requiredConsentCode may be null. The Creator reads these two without !!,
        // while the other strings are asserted non-null and throw NullPointerException if they
        // come back null.
        writeString(externalUrl)
        writeInt(if (isFamilySafe) 1 else 0)
        writeString(requiredConsentCode)
        writeInt(if (isRoyaLiveChannel) 1 else 0)
        writeString(externalChannelId)
        writeInt(if (isComingSoonContent) 1 else 0)
        // A 0 marks absent stream details, and nothing else is written for them. A 1 is followed
        // by the StreamDetails body. The Creator tests the same int before reading that body.
        mpegStreamDetails.let { streamDetails ->
            if (streamDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                streamDetails.writeToParcel(out, flags)
            }
        }
        writeString(trailer)
        writeInt(if (isLive) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }

    class Creator : Parcelable.Creator<Movie> {

        /**
         * For example, two images are written as the int 2 followed by two Image bodies. The
         * Creator reads the 2 and calls Image.CREATOR twice, leaving the parcel positioned at the
         * directors list. Cue points and stream details are rebuilt through kotlinx.parcelize's
         * parcelableCreator rather than a CREATOR field.
         */
        override fun createFromParcel(parcel: Parcel) = Movie(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<Image>().apply { repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) } },
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            mutableListOf<Genre>().apply { repeat(parcel.readInt()) { add(Genre.CREATOR.createFromParcel(parcel)) } },
            mutableListOf<ParentalRating>().apply { repeat(parcel.readInt()) { add(ParentalRating.CREATOR.createFromParcel(parcel)) } },
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readFloat(),
            DownloadState.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readString()!!,
            mutableListOf<CuePoint>().apply { repeat(parcel.readInt()) { add(parcelableCreator<CuePoint>().createFromParcel(parcel)) } },
            PremiumContentType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<StreamDetails>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        /**
         * The returned array holds size nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Movie>(size)
    }
}

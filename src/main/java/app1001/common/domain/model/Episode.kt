/*
 * Models an episode of a season as a serializable MediaAsset that can also travel through an
 * Android Parcel. writeToParcel flattens every field into the parcel in one fixed order, and the
 * nested Creator rebuilds an Episode by reading the same values back in that same order. Lists of
 * nested parcelables carry a leading count, booleans travel as 1 or 0, the download state travels
 * as its name, and the optional stream details carry a presence flag. Any field added, removed or
 * reordered in one method has to change the same way in the other, or every later read lands on
 * the wrong bytes.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * Representa um episódio dentro de Uma temporada.<br>
 * Um episódio é uma especie de [MediaAsset].
 *
 * @see MediaAsset
 */
@Serializable
data class Episode(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val country: String = "",
    override val producers: List<String> = emptyList(),
    override val provider: String = "",
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatings: List<ParentalRating> = emptyList(),
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String? = null,
    override val isRoyaLiveChannel: Boolean,
    override val externalChannelId: String,
    val mpegStreamDetails: StreamDetails? = null,
    val showId: String = "",
    var showTitle: String = "",
    val seasonNumber: Int = 0,
    val seasonId: String = "",
    val episodeNumber: Int = 0,
    /** Timestamp da ultima vez que o episódio foi assistido. */
    val lastWatchedAt: Long = 0L
) : MediaAsset() {

    // Field order here is the wire format, and each write pairs with the read at the same position
    // in Creator.createFromParcel. For example, two images write the int 2 followed by each
    // image's own fields, and the reader's List(2) then calls Image's creator twice in that order.
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        // Lists of parcelables are written as their size followed by each element
        out.writeInt(images.size)
        val imagesIterator = images.iterator()
        while (imagesIterator.hasNext())
            imagesIterator.next().writeToParcel(out, flags)
        // String lists go through writeStringList, which pairs with createStringArrayList on the
        // read side, so no count is written by hand here.
        out.writeStringList(directors)
        out.writeString(country)
        out.writeStringList(producers)
        out.writeString(provider)
        out.writeStringList(casts)
        out.writeInt(genres.size)
        val genresIterator = genres.iterator()
        while (genresIterator.hasNext())
            genresIterator.next().writeToParcel(out, flags)

        out.writeInt(parentalRatings.size)
        val parentalRatingsIterator = parentalRatings.iterator()
        while (parentalRatingsIterator.hasNext())
            parentalRatingsIterator.next().writeToParcel(out, flags)
        out.writeLong(publishDate)
        out.writeString(publishDateRaw)
        out.writeString(media)
        out.writeLong(duration)
        out.writeLong(watchedPosition)
        // Booleans become ints, so true writes 1, and the reader turns any nonzero value back into
        // true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeFloat(downloadProgress)
        // The state is stored by name and rebuilt with DownloadState.valueOf, so a stored name
        // with no matching constant makes reading throw an exception.
        out.writeString(state.name)
        out.writeLong(downloadBytes)
        out.writeString(downloadPath)
        out.writeInt(cuePoints.size)
        val cuePointsIterator = cuePoints.iterator()
        while (cuePointsIterator.hasNext())
            cuePointsIterator.next().writeToParcel(out, flags)

        // Written with no presence flag, so the reader always expects a PremiumContentType at this
        // position.
        premiumContentType.writeToParcel(out, flags)
        // externalUrl and requiredConsentCode are nullable; writeString accepts null, and the
        // reader keeps these two values without the !! used for the other strings.
        out.writeString(externalUrl)
        out.writeInt(if (isFamilySafe) 1 else 0)
        out.writeString(requiredConsentCode)
        out.writeInt(if (isRoyaLiveChannel) 1 else 0)
        out.writeString(externalChannelId)
        // A 0 or 1 flag comes before the optional stream details. A null value costs only the
        // flag, and the reader uses the flag to decide whether to call the StreamDetails creator.
        if (mpegStreamDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mpegStreamDetails.writeToParcel(out, flags)
        }
        out.writeString(showId)
        out.writeString(showTitle)
        out.writeInt(seasonNumber)
        out.writeString(seasonId)
        out.writeInt(episodeNumber)
        out.writeLong(lastWatchedAt)
    }

    // Returns 0, which means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = Creator()
    }

    // Every non-null string read uses !!, so a parcel holding null in one of those slots throws
    // NullPointerException instead of falling back to the constructor's empty default.
    class Creator : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                images = List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
                directors = parcel.createStringArrayList()!!,
                country = parcel.readString()!!,
                producers = parcel.createStringArrayList()!!,
                provider = parcel.readString()!!,
                casts = parcel.createStringArrayList()!!,
                genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                parentalRatings = List(parcel.readInt()) { ParentalRating.CREATOR.createFromParcel(parcel) },
                publishDate = parcel.readLong(),
                publishDateRaw = parcel.readString()!!,
                media = parcel.readString()!!,
                duration = parcel.readLong(),
                watchedPosition = parcel.readLong(),
                isFavorite = parcel.readInt() != 0,
                downloadProgress = parcel.readFloat(),
                state = DownloadState.valueOf(parcel.readString()!!),
                downloadBytes = parcel.readLong(),
                downloadPath = parcel.readString()!!,
                cuePoints = List(parcel.readInt()) { parcelableCreator<CuePoint>().createFromParcel(parcel) },
                premiumContentType = PremiumContentType.CREATOR.createFromParcel(parcel),
                externalUrl = parcel.readString(),
                isFamilySafe = parcel.readInt() != 0,
                requiredConsentCode = parcel.readString(),
                isRoyaLiveChannel = parcel.readInt() != 0,
                externalChannelId = parcel.readString()!!,
                mpegStreamDetails = if (parcel.readInt() == 0) null else parcelableCreator<StreamDetails>().createFromParcel(parcel),
                showId = parcel.readString()!!,
                showTitle = parcel.readString()!!,
                seasonNumber = parcel.readInt(),
                seasonId = parcel.readString()!!,
                episodeNumber = parcel.readInt(),
                lastWatchedAt = parcel.readLong(),
            )
        }

        /**
         * Supplies typed arrays when Episodes are unparcelled as an array; every entry starts as
         * null and is filled in by the caller.
         */
        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}

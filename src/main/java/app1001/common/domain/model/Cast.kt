/*
 * Cast is a media asset record that kotlinx.serialization can serialize and that Android can pass
 * between components as a Parcelable. writeToParcel flattens every field into a Parcel in a fixed
 * order. Creator.createFromParcel reads the fields back in that same order to rebuild the object.
 * The static CREATOR field exposes that Creator so Android can find it.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

@Serializable
public data class Cast(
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
        override val duration: Long = 0,
        override val watchedPosition: Long = 0,
        override val isFavorite: Boolean = false,
        override val downloadProgress: Float = 0f,
        override val state: DownloadState = DownloadState.Idle,
        override val downloadBytes: Long = 0L,
        override val downloadPath: String = "",
        override val cuePoints: List<CuePoint> = emptyList(),
        override val premiumContentType: PremiumContentType,
        override val externalUrl: String? = null,
        override val isFamilySafe: Boolean,
        override val requiredConsentCode: String? = null,
        override val isRoyaLiveChannel: Boolean,
        override val externalChannelId: String
) : MediaAsset() {
    /** Parcelable implementation */
    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0
    }

    /**
     * The write order here is the wire format. createFromParcel must read the same types in the
     * same sequence, so adding, removing or reordering a field means changing both methods
     * together.
     */
    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // Lists of parcelables are written as a size followed by each element's own data
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        // String lists use writeStringList, which is paired with createStringArrayList on the read
        // side.
        dest.writeStringList(directors)
        dest.writeString(country)
        dest.writeStringList(producers)
        dest.writeString(provider)
        dest.writeStringList(casts)
        dest.writeInt(genres.size)
        genres.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(publishDate)
        dest.writeString(publishDateRaw)
        dest.writeString(media)
        dest.writeLong(duration)
        dest.writeLong(watchedPosition)
        // Booleans are stored as ints, and the reader turns any nonzero value back into true. For
        // example, a stored 1 reads back as true and a stored 0 as false.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeFloat(downloadProgress)
        // The download state is stored by its name and restored through DownloadState.valueOf, so
        // the name written here must resolve back to a state when read.
        dest.writeString(state.name)
        dest.writeLong(downloadBytes)
        dest.writeString(downloadPath)
        dest.writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(dest, flags) }
        // premiumContentType is written inline with no null marker, which relies on the property
        // being non-null.
        premiumContentType.writeToParcel(dest, flags)
        // externalUrl and requiredConsentCode are nullable, and a null written by writeString
        // reads back as null. The reader leaves these two without !!, while every other string
        // read throws NullPointerException if it gets null.
        dest.writeString(externalUrl)
        dest.writeInt(if (isFamilySafe) 1 else 0)
        dest.writeString(requiredConsentCode)
        dest.writeInt(if (isRoyaLiveChannel) 1 else 0)
        dest.writeString(externalChannelId)
    }

    public class Creator : Parcelable.Creator<Cast> {
        override fun createFromParcel(parcel: Parcel): Cast {
            // Each argument is evaluated in source order, which consumes the parcel in exactly the
            // sequence writeToParcel produced.
            return Cast(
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
                    premiumContentType =
                            PremiumContentType.CREATOR.createFromParcel(parcel),
                    externalUrl = parcel.readString(),
                    isFamilySafe = parcel.readInt() != 0,
                    requiredConsentCode = parcel.readString(),
                    isRoyaLiveChannel = parcel.readInt() != 0,
                    externalChannelId = parcel.readString()!!
            )
        }

        /**
         * newArray returns a null-filled array of the requested size for Android to populate.
         */
        override fun newArray(size: Int): Array<Cast?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("DEPRECATION")
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Cast> = Creator()
    }
}

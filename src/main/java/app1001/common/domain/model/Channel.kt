package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType

data class Channel(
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
    override val isFavorite: Boolean = false,
    override val parentalRatings: List<ParentalRating> = emptyList(),
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val externalUrl: String? = null,
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String? = null,
    override val isRoyaLiveChannel: Boolean,
    override val externalChannelId: String,
    val channelNumber: String = "",
    val language: String = "",
    val forceFetchInfo: Boolean = false
) : MediaAsset(), Parcelable {

    /**
     * This is 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Lists of parcelables are written as their size followed by each item.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A parcel carries no field names. Adding, removing or reordering a field here without the
        // same change in createFromParcel shifts every later read onto the wrong value.
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(images.size)
        for (image in images) image.writeToParcel(dest, flags)
        dest.writeStringList(directors)
        dest.writeString(country)
        dest.writeStringList(producers)
        dest.writeString(provider)
        dest.writeStringList(casts)
        dest.writeInt(genres.size)
        for (genre in genres) genre.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(parentalRatings.size)
        for (rating in parentalRatings) rating.writeToParcel(dest, flags)
        dest.writeLong(publishDate)
        dest.writeString(publishDateRaw)
        dest.writeString(media)
        dest.writeLong(duration)
        dest.writeLong(watchedPosition)
        dest.writeFloat(downloadProgress)
        // The enum travels as its name and is read back with valueOf. Renaming a DownloadState
        // constant makes parcels written before the rename throw IllegalArgumentException when
        // read.
        dest.writeString(state.name)
        dest.writeLong(downloadBytes)
        dest.writeString(downloadPath)
        dest.writeInt(cuePoints.size)
        for (cuePoint in cuePoints) cuePoint.writeToParcel(dest, flags)
        premiumContentType.writeToParcel(dest, flags)
        // externalUrl and requiredConsentCode may be null. writeString records the null and the
        // reader keeps it, whereas the other strings are read with !! and would throw on null.
        dest.writeString(externalUrl)
        dest.writeInt(if (isFamilySafe) 1 else 0)
        dest.writeString(requiredConsentCode)
        dest.writeInt(if (isRoyaLiveChannel) 1 else 0)
        dest.writeString(externalChannelId)
        dest.writeString(channelNumber)
        dest.writeString(language)
        dest.writeInt(if (forceFetchInfo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {

            // Reads must follow writeToParcel's order exactly. Kotlin evaluates named arguments in
            // the order they are written at the call site, so this argument order is the read
            // order, not the constructor's parameter order.
            override fun createFromParcel(parcel: Parcel): Channel = Channel(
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
                isFavorite = parcel.readInt() != 0,
                parentalRatings = List(parcel.readInt()) { ParentalRating.CREATOR.createFromParcel(parcel) },
                publishDate = parcel.readLong(),
                publishDateRaw = parcel.readString()!!,
                media = parcel.readString()!!,
                duration = parcel.readLong(),
                watchedPosition = parcel.readLong(),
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
                channelNumber = parcel.readString()!!,
                language = parcel.readString()!!,
                forceFetchInfo = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Program holds one media item's metadata, its download status and, through startTime and endTime,
 * its place in a broadcast schedule. isLive and isFuture compare those bounds against the system
 * clock, and liveProgress uses both to give a 0–1 progress value. writeToParcel and
 * Creator.createFromParcel handle Android Parcel transport, and they must write and read every
 * field in the same order, because a Parcel has no field names. CREATOR exposes the creator where
 * Android expects to find it.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType

data class Program(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf<Image>(),
    override val directors: List<String> = listOf<String>(),
    override val country: String = "",
    override val producers: List<String> = listOf<String>(),
    override val provider: String = "",
    override val casts: List<String> = listOf<String>(),
    override val genres: List<Genre> = listOf<Genre>(),
    override val media: String = "",
    override val parentalRatings: List<ParentalRating> = listOf<ParentalRating>(),
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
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
    val mediaId: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val channelId: String = "",
    val channelName: String = ""
) : MediaAsset() {

    // The live window is half-open, starting at startTime and ending before endTime, so at the
    // moment now equals endTime the program is no longer live.
    fun isLive(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime < this@Program.endTime && this@Program.startTime <= currentTime
    }

    // At exactly startTime this and isLive are both true; liveProgress checks isLive first, so it
    // still returns the computed fraction, which is 0 at that moment.
    fun isFuture(): Boolean =
        startTime >= System.currentTimeMillis()

    // Each call reads the clock again, so the value changes over time and is never cached.
    val liveProgress: Float
        get() =
            if (isLive()) {
                val currentTime = System.currentTimeMillis()
                // In this branch startTime <= now < endTime, so totalDuration is at least 1 and
                // the division cannot divide by zero. For example, start 1000, end 5000 and now
                // 2000 give 1000 / 4000 = 0.25.
                val totalDuration = endTime.minus(startTime)
                val elapsed = currentTime.minus(startTime)
                elapsed.toFloat()
                    .div(totalDuration)
            } else {
                if (isFuture()) {
                    0f
                } else {
                    // A program that is neither live nor in the future has ended, so it reports
                    // full progress.
                    1f
                }
            }

    // Zero means no special contents, such as file descriptors, are flagged.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        // Lists are written as their size followed by each element
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        out.writeStringList(directors)
        out.writeString(country)
        out.writeStringList(producers)
        out.writeString(provider)
        out.writeStringList(casts)
        out.writeInt(genres.size)
        genres.forEach { it.writeToParcel(out, flags) }
        out.writeString(media)
        out.writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(out, flags) }
        out.writeLong(publishDate)
        out.writeString(publishDateRaw)
        out.writeLong(duration)
        out.writeLong(watchedPosition)
        // A Parcel has no boolean slot here, so booleans go out as 1 or 0 and the reader treats
        // any nonzero int as true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeFloat(downloadProgress)
        // The enum is stored by its name, so on the reading side a name that no longer matches a
        // DownloadState constant makes valueOf throw.
        out.writeString(state.name)
        out.writeLong(downloadBytes)
        out.writeString(downloadPath)
        out.writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(out, flags) }
        premiumContentType.writeToParcel(out, flags)
        // externalUrl and requiredConsentCode are the only nullable strings, and the reader takes
        // them without the !! check.
        out.writeString(externalUrl)
        out.writeInt(if (isFamilySafe) 1 else 0)
        out.writeString(requiredConsentCode)
        out.writeInt(if (isRoyaLiveChannel) 1 else 0)
        out.writeString(externalChannelId)
        out.writeString(mediaId)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeString(channelId)
        out.writeString(channelName)
    }

    // Reads fields in exactly the order writeToParcel writes them. A null read for any non-null
    // String or string list fails at its !!.
    class Creator : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel) = Program(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            images = parcel.readInt().let { size ->
                ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) } }
            },
            directors = parcel.createStringArrayList()!!,
            country = parcel.readString()!!,
            producers = parcel.createStringArrayList()!!,
            provider = parcel.readString()!!,
            casts = parcel.createStringArrayList()!!,
            genres = parcel.readInt().let { size ->
                ArrayList<Genre>(size).apply { repeat(size) { add(Genre.CREATOR.createFromParcel(parcel)) } }
            },
            media = parcel.readString()!!,
            parentalRatings =
            parcel.readInt().let { size ->
                ArrayList<ParentalRating>(size).apply {
                    repeat(size) {
                        // Each rating consumes its own bytes from the shared parcel in sequence,
                        // so the count read just before must match what was written.
                        add(ParentalRating.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            publishDate = parcel.readLong(),
            publishDateRaw = parcel.readString()!!,
            duration = parcel.readLong(),
            watchedPosition = parcel.readLong(),
            isFavorite = parcel.readInt() != 0,
            downloadProgress = parcel.readFloat(),
            state = DownloadState.valueOf(parcel.readString()!!),
            downloadBytes = parcel.readLong(),
            downloadPath = parcel.readString()!!,
            cuePoints = parcel.readInt().let { size ->
                ArrayList<CuePoint>(size).apply { repeat(size) { add(parcelableCreator<CuePoint>().createFromParcel(parcel)) } }
            },
            premiumContentType =
            PremiumContentType.CREATOR.createFromParcel(
                parcel
            ),
            externalUrl = parcel.readString(),
            isFamilySafe = parcel.readInt() != 0,
            requiredConsentCode = parcel.readString(),
            isRoyaLiveChannel = parcel.readInt() != 0,
            externalChannelId = parcel.readString()!!,
            mediaId = parcel.readString()!!,
            startTime = parcel.readLong(),
            endTime = parcel.readLong(),
            channelId = parcel.readString()!!, // Read channelId
            channelName = parcel.readString()!!  // Read channelName
        )

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<Program>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = Creator()
    }
}

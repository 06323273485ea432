/*
 * Represents downloaded media as an asset, a resume position and a download path. It flattens
 * these into a Parcel so it can be passed between Android components.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadMedia(
    override val asset: MediaAsset,
    override val watchedPosition: Long = 0,
    val downloadPath: String,
) : Media() {
    override fun describeContents() = 0
    /**
     * Writes the asset, then the position, then the path. createFromParcel reads them back in that
     * same order, so any change must be made in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(asset, flags)
        out.writeLong(watchedPosition)
        out.writeString(downloadPath)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<DownloadMedia> {
            override fun createFromParcel(parcel: Parcel) =
                DownloadMedia(
                    parcel.readParcelable(DownloadMedia::class.java.classLoader)!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<DownloadMedia>(size)
        }
    }
}

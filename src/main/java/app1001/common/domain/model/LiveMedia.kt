/*
 * Pairs a Program with a watched position as a Media and parcels it by writing the Program's
 * fields first and the position after. createFromParcel reads back in that same order, so
 * Program.CREATOR must consume exactly what Program.writeToParcel wrote, or the position is read
 * from the wrong bytes.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LiveMedia(
    override val asset: Program,
    override val watchedPosition: Long = 0L,
) : Media() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            asset.writeToParcel(this, flags)
            writeLong(watchedPosition)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LiveMedia> =
            object : Parcelable.Creator<LiveMedia> {
                override fun createFromParcel(source: Parcel): LiveMedia = LiveMedia(
                    asset = Program.CREATOR.createFromParcel(source),
                    watchedPosition = source.readLong(),
                )

                override fun newArray(size: Int): Array<LiveMedia?> = arrayOfNulls(size)
            }
    }
}

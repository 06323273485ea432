/*
 * Pairs a Cast asset with a watched position and parcels them by hand. writeToParcel writes the
 * asset first and then the position, and Creator reads them back in that same order, so the two
 * must change together.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CastMedia(
    override val asset: Cast,
    override val watchedPosition: Long = 0,
) : Media(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        asset.writeToParcel(out, i)
        out.writeLong(watchedPosition)
    }

    class Creator : Parcelable.Creator<CastMedia> {
        override fun createFromParcel(`in`: Parcel): CastMedia {
            return CastMedia(
                Cast.CREATOR.createFromParcel(`in`),
                `in`.readLong(),
            )
        }

        override fun newArray(size: Int): Array<CastMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CastMedia> = Creator()
    }
}

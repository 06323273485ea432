/*
 * A show's subtype, mapped to and from lowercase display strings and parceled by its constant
 * name.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
enum class ShowSubType : Serializable, Parcelable {
    TV_SHOW,
    SERIES;

    companion object {
        fun encodeSubtype(showSubType: ShowSubType): String {
            return when (showSubType) {
                TV_SHOW -> "tv show"
                SERIES -> "series"
            }
        }

        fun getSubtype(stringSubtype: String): ShowSubType {
            // Matching ignores case, and unknown text such as "movie" falls back to SERIES, so
            // decoding never fails.
            return when (stringSubtype.lowercase()) {
                "tv show" -> TV_SHOW
                "series" -> SERIES
                else -> SERIES
            }
        }

        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        // The parcel holds the enum name, such as "TV_SHOW", not the display string, and Creator
        // reads it back with valueOf.
        p.writeString(name)
    }

    class Creator: Parcelable.Creator<ShowSubType> {
        override fun createFromParcel(p: Parcel): ShowSubType {
            return ShowSubType.valueOf(p.readString()!!)
        }
        override fun newArray(size: Int): Array<ShowSubType?>  = arrayOfNulls(size)
    }
}

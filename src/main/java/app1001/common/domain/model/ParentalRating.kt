/*
 * A rating within a named scheme, carried as a Parcelable and as kotlinx and Java serializable
 * data; both fields default to empty strings.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@kotlinx.serialization.Serializable
data class ParentalRating(
        val scheme: String = "",
        val rating: String = ""
) : Parcelable, Serializable{

        override fun describeContents(): Int = 0

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(scheme)
            p.writeString(rating)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParentalRating> = object : Parcelable.Creator<ParentalRating> {
                override fun createFromParcel(p: Parcel): ParentalRating = ParentalRating(
                        p.readString()!!,
                        p.readString()!!,
                )
                override fun newArray(size: Int): Array<ParentalRating?> = arrayOfNulls(size)
            }
        }
}

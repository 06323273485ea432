/*
 * Holds a genre's id and name, both defaulting to empty strings. It can be serialized with
 * kotlinx, Java serialization or a Parcel.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
	val id: String = "",
	val name: String = "",
) : Parcelable, java.io.Serializable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		// The id is written before the name to match the read order in createFromParcel, where a
		// null string throws through the non-null assertion.
		out.writeString(id)
		out.writeString(name)
	}

	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR = object : Parcelable.Creator<Genre> {
			override fun createFromParcel(parcel: Parcel) =
				Genre(parcel.readString()!!, parcel.readString()!!)

			override fun newArray(size: Int) = arrayOfNulls<Genre>(size)
		}
	}
}

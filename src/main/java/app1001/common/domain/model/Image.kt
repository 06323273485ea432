/*
 * Describes an image by type, aspect ratio and two URL strings, and supports both kotlinx
 * serialization and Android parcels. writeToParcel and CREATOR must keep the same field order:
 * type name, aspect ratio, templateUrl, url.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Image constructor(
    val type: Type = Type.Poster,
    val aspectRatio: Float = 0f,
    val templateUrl: String = "",
    val url: String = "",
) : Parcelable, java.io.Serializable {
    enum class Type {
        Poster,
        PosterClean,
        Backdrop,
        BackdropClean,
        Logo,
        Banner,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type.name)
            writeFloat(aspectRatio)
            writeString(templateUrl)
            writeString(url)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Image> =
            object : Parcelable.Creator<Image> {
                // Type.valueOf throws if the stored name matches no Type constant, and each !!
                // read throws if the parcel holds a null string there.
                override fun createFromParcel(source: Parcel): Image = Image(
                    type = Type.valueOf(source.readString()!!),
                    aspectRatio = source.readFloat(),
                    templateUrl = source.readString()!!,
                    url = source.readString()!!,
                )

                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
            }
    }
}

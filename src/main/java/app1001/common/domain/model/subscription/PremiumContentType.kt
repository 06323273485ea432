package app1001.common.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The package an asset needs, and the partner (OSN, Starzplay, TOD) that serves it, if any.
 * Equality compares both values, so Free() equals any free type without a partner.
 */
@Serializable
open class PremiumContentType(
    val packageType: PackageType,
    val subContentType: SubContentType? = null,
) : Parcelable {

    class Free : PremiumContentType(PackageType.Free)

    fun isFree(): Boolean = packageType.isFree

    fun isOsn(): Boolean = subContentType == SubContentType.Osn

    fun isTod(): Boolean = subContentType == SubContentType.Tod

    override fun equals(other: Any?): Boolean =
        other is PremiumContentType && other.packageType == packageType && other.subContentType == subContentType

    override fun hashCode(): Int = 31 * packageType.hashCode() + (subContentType?.hashCode() ?: 0)

    override fun toString(): String = "PremiumContentType(packageType=$packageType, subContentType=$subContentType)"

    override fun describeContents(): Int = 0

    /**
     * The package code, then the partner's ordinal or -1; CREATOR reads the same two ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(packageType.code)
        dest.writeInt(subContentType?.ordinal ?: -1)
    }

    companion object {
        fun free(): PremiumContentType = Free()

        /**
         * Maps a package code and the partner flags; OSN wins over Starzplay, Starzplay over TOD.
         */
        fun valueFor(code: Int, isOsn: Boolean, isStarzplay: Boolean, isTod: Boolean): PremiumContentType {
            val subContentType = when {
                isOsn -> SubContentType.Osn
                isStarzplay -> SubContentType.Starzplay
                isTod -> SubContentType.Tod
                else -> null
            }
            val packageType = PackageType.valueFor(code)
            return if (packageType.isFree && subContentType == null) Free() else PremiumContentType(packageType, subContentType)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PremiumContentType> = object : Parcelable.Creator<PremiumContentType> {
            override fun createFromParcel(parcel: Parcel): PremiumContentType {
                val packageType = PackageType.valueFor(parcel.readInt())
                val ordinal = parcel.readInt()
                return PremiumContentType(packageType, if (ordinal < 0) null else SubContentType.entries[ordinal])
            }

            override fun newArray(size: Int): Array<PremiumContentType?> = arrayOfNulls(size)
        }
    }
}

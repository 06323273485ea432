package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Subscription package as a bitmask code: Entertainment (0b01) and Sport (0b10) combine into
 * Ultimate (0b11); Free is 0.
 */
@Serializable
sealed class PackageType(val code: Int) {

    @Serializable
    data object Free : PackageType(0)

    @Serializable
    data object Entertainment : PackageType(1)

    @Serializable
    data object Sport : PackageType(2)

    @Serializable
    data object Ultimate : PackageType(3)

    val isFree: Boolean get() = this is Free

    fun isEntertainment(): Boolean = this is Entertainment

    fun isUltimate(): Boolean = this is Ultimate

    companion object {
        /**
         * Unknown codes give Free.
         */
        fun valueFor(code: Int): PackageType = when (code) {
            Entertainment.code -> Entertainment
            Sport.code -> Sport
            Ultimate.code -> Ultimate
            else -> Free
        }

        /**
         * Name of the package for a code, as sent with analytics.
         */
        fun packageName(code: Int): String = valueFor(code).toString()
    }
}

/*
 * Classifies a device as mobile, tablet or TV and parses text back, falling back to Mobile.
 */
package app1001.common.domain.model.device

enum class DeviceType {
    Mobile,
    Tablet,
    Tv;

    val isMobile: Boolean
        get() = this == Mobile

    val isTV: Boolean
        get() = this == Tv

    val isTablet: Boolean
        get() = this == Tablet

    /**
     * Gives lowercase names such as "tv", which fromString maps back.
     */
    override fun toString(): String = super.toString().lowercase()

    companion object {

        // Ignores case, so "TABLET" gives Tablet; unknown or empty input yields Mobile.
        fun fromString(type: String): DeviceType {
            return when (type.lowercase()) {
                "mobile" -> Mobile
                "tablet" -> Tablet
                "tv" -> Tv
                else -> Mobile
            }
        }
    }
}

package app.domain.repository

/**
 * Whether the service is blocked in the country the device connects from.
 */
interface GeoBlockChecker {
    suspend fun isGeoBlocked(): Boolean
}

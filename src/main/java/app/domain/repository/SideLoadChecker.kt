package app.domain.repository

/**
 * Asks the backend whether safe (family) mode is on for this device.
 */
interface SideLoadChecker {
    suspend fun check(): Result<Boolean>
}

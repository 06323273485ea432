package app.domain.repository


import app1001.common.domain.model.safeMode.SafeModeResponse

/**
 * Turns safe (family) mode on or off on the backend.
 */
interface SafeModeApi {
    suspend fun setSafeMode(enabled: Boolean): Result<SafeModeResponse>
}

package app.domain.repository

/**
 * The signed-in user's settings kept on the backend.
 */
interface AppSettingsRepository {
    suspend fun refresh()
}

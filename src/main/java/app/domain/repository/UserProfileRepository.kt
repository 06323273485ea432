package app.domain.repository

/**
 * The signed-in user's profile on the middleware (AccountFetchUseCase2); the main screen calls none
 * of its members.
 */
interface UserProfileRepository {
    suspend fun fetchAccount(): Result<*>
}

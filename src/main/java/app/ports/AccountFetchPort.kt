package app.ports

/**
 * The signed-in user's account, loaded again (AccountFetchUseCase2).
 */
interface AccountFetchPort {
    suspend fun fetchAccount(): Result<*>
}

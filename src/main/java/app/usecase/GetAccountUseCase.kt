package app.usecase

/**
 * The account of the signed-in user, as AccountFetchUseCase fetches it.
 */
interface GetAccountUseCase {
    suspend fun fetchAccount(): Result<*>
}

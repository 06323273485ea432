package app.usecase

/**
 * Account information for the password screens (AccountInfoUseCase).
 */
interface GetAccountInfoUseCase {
    suspend fun fetchAccountInfo(): Result<*>
}

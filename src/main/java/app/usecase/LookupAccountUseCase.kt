package app.usecase

/**
 * An account looked up by two values (AccountLookupUseCase).
 */
interface LookupAccountUseCase {
    suspend fun fetchLookup(first: String, second: String): Result<*>
}

package app.ports

/**
 * An account looked up by name (AccountLookupUseCase2).
 */
interface AccountLookupPort {
    suspend fun lookupAccount(name: String): Result<*>
}

package app.lookup

/**
 * An account looked up by one value (AccountLookup; the OTP screen requests its code with it).
 */
interface AccountLookupSource {
    suspend fun fetchAccount(param: String): Result<*>
}

package app.lookup

/**
 * A session looked up by one value (AccountSessionLookup).
 */
interface AccountSessionSource {
    suspend fun fetchSession(param: String): Result<*>
}

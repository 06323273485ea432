package app.ports

/**
 * Content looked up by name (ContentLookupUseCase2).
 */
interface ContentLookupPort {
    suspend fun getContent(name: String): Result<*>
}

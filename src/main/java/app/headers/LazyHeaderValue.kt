package app.headers

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType

/** Lazily derives the cache control (kind 0) or the content type (any other kind) from the response headers. */
public class LazyHeaderValue(
    private val response: CachedResponse,
    private val kind: Int,
) : () -> Any? {

    /**
     * A missing or malformed Content-Type gives null rather than an exception; nothing is cached
     * between calls.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> CacheControl.parse(response.headers)
        else -> response.headers["Content-Type"]?.let { value ->
            try { value.toMediaType() } catch (e: IllegalArgumentException) { null }
        }
    }
}

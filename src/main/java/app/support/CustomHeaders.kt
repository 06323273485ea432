package app.support

import io.ktor.client.request.HttpRequestBuilder

/**
 * Marks the request for HeaderInjector, which replaces the marker with the session, signature,
 * timestamp and platform headers.
 */
fun HttpRequestBuilder.addCustomHeaders() {
    headers.append("x-add-custom-headers", "true")
}

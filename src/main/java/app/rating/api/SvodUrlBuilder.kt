/*
 * Maps a numeric endpoint id to a fixed request path for use as a Ktor url block; no path carries
 * an argument. Each branch also calls addCustomHeaders on the request builder it holds.
 */
package app.rating.api

import app.support.addCustomHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.path

/**
 * Ids 0 to 9 each pick their own path; any other id, negatives included, falls to
 * svod/accounts/favorites.
 */
class SvodUrlBuilder(
    private val requestBuilder: HttpRequestBuilder,
    private val endpointId: Int
) : (URLBuilder, URLBuilder) -> Unit {

    /**
     * path() replaces the URLBuilder's whole path, so any earlier path on the request is dropped;
     * for example, id 4 gives svod/subscription.
     */
    override fun invoke(url: URLBuilder, endpoint: URLBuilder) {
        when (endpointId) {
            0 -> {
                url.path("svod/aggregation/osn")
                requestBuilder.addCustomHeaders()
            }
            1 -> {
                url.path("svod/aggregation/tod")
                requestBuilder.addCustomHeaders()
            }
            2 -> {
                url.path("svod/users/auth/exchange")
                requestBuilder.addCustomHeaders()
            }
            3 -> {
                url.path("svod/users/password-regex")
                requestBuilder.addCustomHeaders()
            }
            4 -> {
                url.path("svod/subscription")
                requestBuilder.addCustomHeaders()
            }
            5 -> {
                url.path("profile/isp")
                requestBuilder.addCustomHeaders()
            }
            6 -> {
                url.path("profile/users/settings/safeMode")
                requestBuilder.addCustomHeaders()
            }
            7 -> {
                url.path("/svod/subscription/latest")
                requestBuilder.addCustomHeaders()
            }
            8 -> {
                url.path("svod/users")
                requestBuilder.addCustomHeaders()
            }
            9 -> {
                url.path("svod/users/logout")
                requestBuilder.addCustomHeaders()
            }
            else -> {
                // This is the fallback for every id outside 0 to 9.
                url.path("svod/accounts/favorites")
                requestBuilder.addCustomHeaders()
            }
        }
    }
}

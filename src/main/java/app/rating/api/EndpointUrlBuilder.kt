/*
 * Turns an endpoint id and one string argument into a request path for a Ktor url block, and fills
 * in the request through the HttpRequestBuilder it holds. Most ids add the argument as the last
 * path piece. Ids 2 and 7 use fixed paths and put the argument into a one-field JSON body instead.
 * Every branch ends by calling addCustomHeaders on that same builder.
 */
package app.rating.api

import app.support.addCustomHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.path
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class EndpointUrlBuilder(
    private val argument: String,
    private val requestBuilder: HttpRequestBuilder,
    private val endpointId: Int
) : (URLBuilder, URLBuilder) -> Unit {

    /**
     * This is the same object with argument and builder swapped, so callers may pass the request
     * builder first, as RatingApiClient does.
     */
    constructor(requestBuilder: HttpRequestBuilder, argument: String, endpointId: Int) :
        this(argument, requestBuilder, endpointId)

    /**
     * Ktor's url block calls this with the request's URLBuilder, and path() sets the whole path;
     * for example, id 0 with argument "movie" gives profile/ratings/movie.
     */
    override fun invoke(url: URLBuilder, endpoint: URLBuilder) {
        when (endpointId) {
            0 -> {
                url.path("profile/ratings", argument)
                requestBuilder.addCustomHeaders()
            }
            1 -> {
                url.path("bc/brightcove/xdr/playheads", argument)
                requestBuilder.addCustomHeaders()
            }
            2 -> {
                url.path("svod/users/token")
                // For example, with id 2 and argument "abc", the path is svod/users/token and the
                // body is {"videoId":"abc"}.
                requestBuilder.setBody(
                    buildJsonObject {
                        put("videoId", argument)
                    }
                )
                requestBuilder.addCustomHeaders()
            }
            3 -> {
                url.path("svod/consents", argument)
                requestBuilder.addCustomHeaders()
            }
            4 -> {
                url.path("svod/isp", argument)
                requestBuilder.addCustomHeaders()
            }
            5 -> {
                url.path("svod/roya", argument)
                requestBuilder.addCustomHeaders()
            }
            6 -> {
                // Id 6 builds exactly the same path as id 3.
                url.path("svod/consents", argument)
                requestBuilder.addCustomHeaders()
            }
            7 -> {
                url.path("profile/users/settings/safeMode")
                requestBuilder.setBody(
                    buildJsonObject {
                        put("value", argument)
                    }
                )
                requestBuilder.addCustomHeaders()
            }
            8 -> {
                url.path("svod/accounts/favorites", argument)
                requestBuilder.addCustomHeaders()
            }
            else -> {
                // Any id not matched above, negatives included, gets the same favorites path as id
                // 8.
                url.path("svod/accounts/favorites", argument)
                requestBuilder.addCustomHeaders()
            }
        }
    }
}

package app.rating.api

import app.support.addCustomHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.path
import kotlinx.serialization.json.JsonObject

/**
 * The rating-id lookup of RatingApiClient: profile/ratings with the content ids as the JSON body,
 * signed like every middleware request.
 */
class RatingIdUrlBuilder(
    private val requestBuilder: HttpRequestBuilder,
    private val body: JsonObject,
    private val endpointId: Int
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, endpoint: URLBuilder) {
        url.path("profile/ratings")
        requestBuilder.setBody(body)
        requestBuilder.addCustomHeaders()
    }
}

/*
 * Sends rating requests for RatingApi and MiddlewareApi through one Ktor HttpClient, which is
 * built in init from the base URL, shared headers, token manager, token provider and a serializers
 * module. Each request method fills an HttpRequestBuilder, hands its url block to a path builder,
 * sets the HTTP method, runs it through an HttpStatement and decodes the body into its response
 * type. The token provider is read once during construction and again on an IO coroutine, and both
 * reads write authToken.
 */
package app.rating.api

import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingIdResponseInner
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse
import app.support.SharedHelpers.Companion.createHttpClient
import app.ui.screen.ScreenLambda
import app1001.common.domain.model.account.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.modules.SerializersModule

class RatingApiClient(
    authTokenManager: AuthTokenManager,
    baseUrl: String,
    authToken: () -> String?
) : RatingApi, app1001.common.domain.api.MiddlewareApi {

    /**
     * The client is created once in init, and all three request methods send through it.
     */
    private val client: HttpClient
    /**
     * Holds the last token read, or an empty string when the provider threw or returned null; it
     * is written both from init and from the IO coroutine.
     */
    private var authToken: String

    init {
        // These headers are handed to createHttpClient as the client's common headers.
        val commonHeaders = mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to "1001/" + "2.22.0",
            "x-os" to "Android"
        )

        // Registers each response type that body() reads below as a contextual serializer.
        val serializationModule = SerializersModule {
            // body() below reads these four types, so each one needs a registered serializer.
            contextual(RatingIdResponse::class, RatingIdResponse.serializer())
            contextual(RatingVisibilityResponse::class, RatingVisibilityResponse.serializer())
            contextual(RatingIdResponseInner::class, RatingIdResponseInner.serializer())
            contextual(RatingResponse::class, RatingResponse.serializer())
        }

        // createHttpClient receives the provider function itself, while authToken keeps only a
        // snapshot of one value it returned.
        client = createHttpClient(
            baseUrl = baseUrl,
            headers = commonHeaders,
            authTokenManager = authTokenManager,
            authToken = authToken,
            serializersModule = serializationModule
        )
        // runCatching turns a throwing provider into null, and orEmpty turns null into an empty
        // string.
        this.authToken = runCatching { authToken() }.getOrNull().orEmpty()

        // The second read runs on Dispatchers.IO and may finish after the constructor returns, so
        // authToken can change once more after construction.
        CoroutineScope(Dispatchers.IO).launch {
            refreshAuthToken(authToken)
        }
    }

    override suspend fun setRating(
        contentId: String,
        status: RatingStatus,
        rating: Int
    ): RatingResponse {
        // The URL and any other request settings come from ScreenLambda, which gets contentId, 8,
        // this builder and a body holding status and rating. The cast lets it be passed as Ktor's
        // url block.
        val request = HttpRequestBuilder().also {
            it.url(
                ScreenLambda(
                    contentId,
                    8,
                    it,
                    buildJsonObject {
                        put("status", status.value)
                        // The rating goes in as a JSON number rather than as a string.
                        put("rating", JsonPrimitive(rating))
                    }
                ) as URLBuilder.(URLBuilder) -> Unit
            )
            it.method = HttpMethod.Post
        }

        // execute() sends the request, and body() then decodes the response with the serializers
        // registered in init.
        val result = HttpStatement(request, client)
            .execute()

        return result.body<RatingResponse>()
    }

    override suspend fun getRatingId(
        contentType: String,
        contentId: String,
        seasonId: String,
        episodeId: String,
    ): RatingIdResponse {
        // The four ids travel together as one JSON object to RatingIdUrlBuilder, with id 0.
        val response = HttpRequestBuilder().also {
            it.url(
                RatingIdUrlBuilder(
                    it,
                    buildJsonObject {
                        put("contentId", contentId)
                        put("contentType", contentType)
                        put("seasonId", seasonId)
                        put("episodeId", episodeId)
                    },
                    0
                )
            )
            it.method = HttpMethod.Post
        }

        val result = HttpStatement(response, client)
            .execute()

        return result.body<RatingIdResponse>()
    }

    /** The rating id (profile/ratings) of the watched content, or null when the answer holds none. */
    override suspend fun sendRatingSession(contentType: String, showId: String, seasonId: String, episodeId: String) =
        runCatching { getRatingId(contentType, showId, seasonId, episodeId).ratingId?.ratingId }

    /**
     * EndpointUrlBuilder id 0 puts contentType after "profile/ratings". This call is a GET, where
     * the other two POST.
     */
    override suspend fun getRatingVisibility(contentType: String): RatingVisibilityResponse {
        // For example, contentType "movie" requests profile/ratings/movie.
        val response = HttpRequestBuilder().also {
            it.url(
                EndpointUrlBuilder(
                    contentType,
                    it,
                    0
                )
            )

            it.method = HttpMethod.Get
        }

        val result = HttpStatement(response, client)
            .execute()

        return result.body<RatingVisibilityResponse>()
    }

    /**
     * Reads the session token again; a provider that throws or gives null leaves it empty.
     */
    private fun refreshAuthToken(authToken: () -> String?) {
        // This uses the same expression as init, so whichever read finishes last sets the stored
        // token.
        this.authToken = runCatching { authToken() }.getOrNull().orEmpty()
    }
}

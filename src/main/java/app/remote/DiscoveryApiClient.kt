package app.remote

import app.support.SharedHelpers.Companion.createHttpClient
import app1001.common.domain.model.account.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments
import jump.model.JumpRecommendations
import jump.model.JumpSearchResults
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.modules.SerializersModule

/**
 * The search service ([searchUrl]) and Jump's recommendations ([jumpUrl]), both answering lists of
 * jump.model.ContentItem, and the TV guide ([epgUrl]: channels and their programmes). Searches and
 * recommendations carry the signed-in user's token ([tokens]), whose family mode the services apply.
 */
class DiscoveryApiClient(
    searchUrl: String,
    private val jumpUrl: String,
    private val epgUrl: String,
    private val tokens: AuthTokenManager? = null,
) {
    /** The guide served beside the search service. */
    constructor(searchUrl: String, jumpUrl: String, tokens: AuthTokenManager? = null) :
        this(searchUrl, jumpUrl, searchUrl.replace(Regex("search/?$"), "epg/"), tokens)

    @Suppress("UNCHECKED_CAST")
    private val client: HttpClient = createHttpClient(
        baseUrl = searchUrl,
        headers = mapOf("User-Agent" to "1001/" + "2.22.0", "x-os" to "Android"),
        authTokenManager = null,
        authToken = { null },
        serializersModule = SerializersModule {
            contextual(JumpSearchResults::class, JumpSearchResults.Companion.serializer() as KSerializer<JumpSearchResults>)
            contextual(JumpRecommendations::class, JumpRecommendations.Companion.serializer() as KSerializer<JumpRecommendations>)
        },
    )

    /** One page (from 1) of the titles that match [query]. */
    suspend fun search(query: String, page: Int, limit: Int): JumpSearchResults = client.get {
        signedIn()
        parameter("q", query)
        parameter("page", page)
        parameter("limit", limit)
    }.body()

    /** The titles of the recommendation list [recommendationId] for the session. */
    suspend fun recommendations(recommendationId: String, sessionId: String): JumpRecommendations = client.get(jumpUrl) {
        signedIn()
        url { appendPathSegments("recommendations", recommendationId) }
        parameter("sessionId", sessionId)
    }.body()

    private fun HttpRequestBuilder.signedIn() {
        tokens?.getAuthToken()?.takeIf { it.isNotEmpty() }?.let { bearerAuth(it) }
    }

    /** The guide's channels: {"channels": [...]}. */
    suspend fun channels(): JsonObject = client.get(epgUrl) {
        url { appendPathSegments("channels") }
    }.body()

    /** The programmes of [channelId] that run between [from] and [to] (epoch ms): {"programs": [...]}. */
    suspend fun programs(channelId: String, from: Long, to: Long): JsonObject = client.get(epgUrl) {
        url { appendPathSegments("programs") }
        parameter("channelId", channelId)
        parameter("from", from)
        parameter("to", to)
    }.body()
}

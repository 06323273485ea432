/*
 * Wraps an account-scoped HTTP client for a video catalogue API. The constructor builds the client
 * once. Each suspend fetch then issues a GET whose path and query come from a request lambda or an
 * inline URL block, and decodes the body through the contextual serializers registered here. The
 * video serializer is bound to the locale given at construction, while fetchVideos passes its own
 * locale into the query.
 */
package app.brightcove

import app.brightcove.model.BcovError
import app.brightcove.model.BcovVideo
import app.brightcove.model.BcovVideoList
import app.brightcove.serializers.BcovErrorSerializer
import app.brightcove.serializers.BcovVideoListSerializer
import app.brightcove.serializers.BcovVideoSerializer
import app.compose.ComposeQueryLambda
import app.support.SharedHelpers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.serialization.modules.SerializersModule

internal class BrightcoveService(
    private val baseUrl: String,
    private val accountId: String,
    private val policyKey: String,
    currentLocale: String,
) : BrightcoveApi {
    /**
     * Assigned only in init, so every fetch depends on construction having finished.
     */
    private lateinit var httpClient: HttpClient

    init {
        initHttpClient(currentLocale)
    }

    private fun initHttpClient(currentLocale: String) {
        // The base URL gets the account id as a path segment, then a trailing slash.
        val url = URLBuilder(baseUrl).apply {
            appendPathSegments(accountId)
        }.buildString().let { "$it/" }

        val headers = mapOf("Authorization" to "BCOV-Policy $policyKey")
        // One error serializer instance and one video serializer instance are shared, so a video
        // or error decodes the same way alone or inside a list.
        val serializersModule = SerializersModule {
            val serializer = BcovErrorSerializer()
            val videoSerializer = BcovVideoSerializer(currentLocale)
            contextual(BcovError::class, serializer)
            contextual(
                BcovVideoList::class,
                BcovVideoListSerializer(videoSerializer, serializer)
            )
            contextual(BcovVideo::class, videoSerializer)
        }

        httpClient = SharedHelpers.createHttpClient(
            url,
            headers,
            null,
            // No token manager and no request marked for signing: the session is never asked for.
            { null },
            serializersModule
        )
    }

    suspend fun fetchVideos(contentId: String, currentLocale: String) =
        httpClient.get {
            url(ComposeQueryLambda(contentId, currentLocale, 1))
        }.body<BcovVideoList>().videos

    suspend fun fetchPlaylistVideos(playlistId: String, offset: Int, limit: Int) =
        httpClient.get {
            // Kind 0 appends playlists/<playlistId> and adds offset and limit as query parameters.
            url(PlaylistRequestLambda(offset, limit, 0, playlistId))
        }.body<BcovVideoList>().videos

    suspend fun fetchSeriesVideos(seriesId: String) =
        httpClient.get {
            // Kind 0 appends videos and adds a search query keyed on seriesId, with limit 1000.
            url(VideoRequestLambda(seriesId, 0))
        }.body<BcovVideoList>().videos

    /** One video of the account: the call fails where the catalogue is closed to the caller (client_geo). */
    suspend fun fetchAnyVideo() =
        httpClient.get {
            url {
                appendPathSegments("videos")
                parameters.append("limit", "1")
            }
        }.body<BcovVideoList>().videos

    suspend fun fetchVideo(videoId: String): BcovVideo = httpClient.get {
        // Kind 1 appends videos/<videoId>, and the body decodes as a single BcovVideo rather than
        // a list.
        url(VideoRequestLambda(videoId, 1))
    }.body()
}

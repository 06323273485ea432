package app.rating.api

import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingIdResponseInner
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse
import app.ui.screen.ScreenLambda
import network.request.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.modules.SerializersModule

/**
 * Implements RatingApi over one HttpClient, which is built in init and shared by every call.
 */
class RatingApiClient(
    authTokenManager: AuthTokenManager,
    baseUrl: String,
    authToken: () -> String?
) : RatingApi {

    private val client: HttpClient
    private var authToken: String

    init {
        // Sent with every request made by this client.
        val commonHeaders = mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to "1001/" + "2.22.0",
            "x-os" to "Android"
        )

        // Registers each response type that getAs reads below as a contextual serializer.
        val serializationModule = SerializersModule {
            contextual(RatingIdResponse::class, RatingIdResponse.serializer())
            contextual(RatingVisibilityResponse::class, RatingVisibilityResponse.serializer())
            contextual(RatingIdResponseInner::class, RatingIdResponseInner.serializer())
            contextual(RatingResponse::class, RatingResponse.serializer())
        }

        client = createHttpClient(
            baseUrl = baseUrl,
            headers = commonHeaders,
            authTokenManager = authTokenManager,
            authToken = authToken,
            serializersModule = serializationModule
        )
        // If the token provider throws or returns null, an empty string is stored, so construction
        // does not fail.
        this.authToken = runCatching { authToken() }.getOrNull().orEmpty()

        // The refresh is launched on IO and not awaited, so the constructor returns before it
        // finishes. The scope is not kept, so it cannot be cancelled later.
        CoroutineScope(Dispatchers.IO).launch {
            refreshAuthToken(authToken)
        }
    }

    override suspend fun setRating(
        contentId: String,
        status: RatingStatus,
        rating: Int
    ): RatingResponse {
        val request = RequestBuilder().also {
            it.apply(
                ScreenLambda(
                    contentId,
                    8,
                    it,
                    ParamsBuilder(5)
                        .apply {
                            addParam("status", status.value)
                            // The rating is stored as a RatingValue object rather than passed as a
                            // string through addParam.
                            put("rating", RatingValue(rating, false))
                        }
                        .build()
                )
            )
            it.complete(UrlQuery)
        }

        val result = RequestSender(request, client)
            .send()

        return result.body()
            .getAs(RatingResponse::class)
    }

    override suspend fun getRatingId(
        contentType: String,
        contentId: String,
        seasonId: String,
        episodeId: String,
    ): RatingIdResponse {
        // All four ids are sent as parameters, including empty seasonId and episodeId values.
        val response = RequestBuilder().also {
            it.apply(
                RatingIdUrlBuilder(
                    it,
                    ParamsBuilder(5)
                        .apply {
                            addParam("contentId", contentId)
                            addParam("contentType", contentType)
                            addParam("seasonId", seasonId)
                            addParam("episodeId", episodeId)
                        }
                        .build(),
                    0
                )
            )
            it.complete(UrlQuery)
        }

        val result = RequestSender(response, client)
            .send()

        return result.body()
            .getAs(RatingIdResponse::class)
    }

    /**
     * EndpointUrlBuilder id 0 puts contentType after "profile/ratings". This call finishes with
     * UrlFetch, where the other two use UrlQuery.
     */
    override suspend fun getRatingVisibility(contentType: String): RatingVisibilityResponse {
        val response = RequestBuilder().also {
            it.apply(
                EndpointUrlBuilder(
                    contentType,
                    it,
                    0
                )
            )

            it.complete(UrlFetch)
        }

        val result = RequestSender(response, client)
            .send()

        return result.body()
            .getAs(RatingVisibilityResponse::class)
    }
}

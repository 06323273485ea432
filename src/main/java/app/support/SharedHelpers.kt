package app.support

import app.auth.AuthProviderInstaller
import app.auth.HeaderInjector
import app.rating.api.SvodUrlBuilder
import app1001.common.domain.model.account.AuthTokenManager
import app1001.common.service.login.model.AuthTokensResponse
import app.ui.navigation.ScreenLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.modules.SerializersModule

/**
 * Helpers shared by the app's HTTP clients: the Ktor client every service builds, the request
 * signature HeaderInjector sends, and the bearer token refresh.
 */
class SharedHelpers {

    companion object {
        @JvmField
        val gestureInstance = SharedHelpers()

        /**
         * One OkHttp-backed client per service, set up by the app's ScreenLambda kind 4: 30 s
         * timeouts, [headers] on every request, JSON content negotiation, expectSuccess (a refused
         * call throws ktor's ResponseException), logging, the signed headers on the requests marked
         * by addCustomHeaders, and bearer tokens from [authTokenManager] (when given).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createHttpClient(
            baseUrl: String,
            headers: Map<String, String>,
            authTokenManager: AuthTokenManager?,
            authToken: () -> String?,
            serializersModule: SerializersModule?,
        ): HttpClient {
            val signing = createClientPlugin("HeaderInjector") {
                onRequest(HeaderInjector(authToken, null) as suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit)
            }
            val auth = AuthProviderInstaller(authTokenManager, baseUrl, authToken)
            return HttpClient(OkHttp, ScreenLambda(signing, auth, baseUrl, headers, serializersModule, 4) as HttpClientConfig<OkHttpConfig>.() -> Unit)
        }

        /**
         * X-1001-Signature: HMAC-SHA256, keyed with the session, over the method, the path with
         * its query, the timestamp and the JSON body, as lowercase hex.
         */
        @JvmStatic
        fun signRequest(method: String, path: String, timestamp: String, body: JsonObject?, session: String?): String {
            val key = session.orEmpty().ifEmpty { "-" }
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            val payload = listOf(method, path, timestamp, body?.toString().orEmpty()).joinToString("\n")
            return mac.doFinal(payload.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }

        /**
         * Bearer refresh: trades the stored refresh token at svod/users/auth/exchange (relative to
         * the client's base URL, [key]), stores the new pair and hands it to Ktor. Null when the
         * exchange fails, so the 401 reaches the caller.
         */
        @JvmStatic
        suspend fun refreshAuthTokens(
            helpers: SharedHelpers?,
            params: RefreshTokensParams?,
            key: String?,
            refresh: (() -> String?)?,
            tokenManager: AuthTokenManager?,
        ): BearerTokens? {
            val manager = tokenManager ?: return null
            // A refused exchange throws (expectSuccess).
            val response = try {
                params!!.client.post {
                    with(params) { markAsRefreshTokenRequest() }
                    url(SvodUrlBuilder(this, 2))
                    contentType(ContentType.Application.Json)
                    setBody(buildJsonObject { put("refreshToken", manager.getRefreshToken()) })
                }
            } catch (e: ResponseException) {
                return null
            }
            val tokens = response.body<AuthTokensResponse>()
            manager.setAuthTokens("", tokens.authToken, tokens.refreshToken)
            return BearerTokens(tokens.authToken, tokens.refreshToken)
        }
    }
}

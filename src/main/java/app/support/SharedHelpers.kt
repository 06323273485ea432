package app.support

import app.auth.AuthProviderInstaller
import app.auth.HeaderInjector
import app.auth.JsonConverterInstaller
import app.auth.OkHttpTimeoutConfig
import app.rating.api.SvodUrlBuilder
import app1001.common.domain.model.account.AuthTokenManager
import app1001.common.service.login.model.AuthTokensResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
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
         * One OkHttp-backed client per service: 30 s timeouts, JSON content negotiation, bearer
         * tokens from [authTokenManager] (when given), [headers] on every request, and the signed
         * headers on the requests marked by addCustomHeaders.
         */
        @JvmStatic
        fun createHttpClient(
            baseUrl: String,
            headers: Map<String, String>,
            authTokenManager: AuthTokenManager?,
            authToken: () -> String?,
            serializersModule: SerializersModule?,
        ): HttpClient = HttpClient(OkHttp) {
            engine { config(OkHttpTimeoutConfig) }
            install(ContentNegotiation, JsonConverterInstaller(serializersModule))
            install(Auth, AuthProviderInstaller(authTokenManager, baseUrl, authToken))
            defaultRequest {
                url(baseUrl)
                headers.forEach { (name, value) -> header(name, value) }
            }
            @Suppress("UNCHECKED_CAST")
            install(createClientPlugin("HeaderInjector") {
                onRequest(HeaderInjector(authToken, null) as suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit)
            })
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
            val response = params!!.client.post {
                with(params) { markAsRefreshTokenRequest() }
                url(SvodUrlBuilder(this, 2))
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("refreshToken", manager.getRefreshToken()) })
            }
            if (!response.status.isSuccess()) return null
            val tokens = response.body<AuthTokensResponse>()
            manager.setAuthTokens("", tokens.authToken, tokens.refreshToken)
            return BearerTokens(tokens.authToken, tokens.refreshToken)
        }
    }
}

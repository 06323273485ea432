/*
 * Tests the middleware client that SharedHelpers.createHttpClient builds, running it against a
 * local BackendServer whose tokens live one second. Each test signs in through the OTP endpoints,
 * reading the code from the server console. An HttpSend interceptor records the headers of every
 * request the client sends, in order. One test checks that an expired token is refreshed once, the
 * call retried and the new pair stored. The other checks the session and signature headers on a
 * marked request, and that an unmarked request goes out without a signature.
 */
package app.auth

import app.rating.api.EndpointUrlBuilder
import app.rating.api.SvodUrlBuilder
import app.support.SharedHelpers
import app1001.common.domain.model.account.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.BackendServer

/** The middleware client built by SharedHelpers.createHttpClient against the stand-in backend. */
class SignedHttpClientTest {
    /**
     * A CopyOnWriteArrayList, so the server's console callback can append while signIn reads it.
     */
    private val console = CopyOnWriteArrayList<String>()
    private lateinit var server: BackendServer

    /** Keeps the tokens in memory, as the app's token store does on the device. */
    private class Tokens(var auth: String, var refresh: String) : AuthTokenManager {
        /**
         * resetToken is dropped; only the auth and refresh tokens are kept, and the first test
         * compares those.
         */
        override suspend fun setAuthTokens(resetToken: String, authToken: String, refreshToken: String) {
            auth = authToken
            refresh = refreshToken
        }
        override fun getAuthToken() = auth
        override fun getRefreshToken() = refresh
        override fun getTokensStatus(): Flow<*>? = null
        /**
         * Counts as signed in whenever the auth token is non-empty.
         */
        override fun isLoggedIn() = auth.isNotEmpty()
        override suspend fun clearUserData() {}
        override suspend fun setUserOnboardingShown() {}
        override suspend fun userOnboardingFlowSeen(): Boolean? = null
        override suspend fun shouldShowGracePeriodAlert(status: String): Boolean? = null
        override suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean) {}
    }

    @Before
    fun start() {
        // Auth tokens live one second here, so a test can wait for one to expire.
        System.setProperty("server.tokenTtlSeconds", "1")
        // The TTL property is set only around the constructor and cleared right after, so later
        // servers don't inherit it.
        server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }
        System.clearProperty("server.tokenTtlSeconds")
        // Port 0 lets the system pick a free port, and baseUrl() is then used for every call.
        server.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun signIn(phone: String): Tokens {
        val http = java.net.http.HttpClient.newHttpClient()
        fun post(path: String, body: String) = http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString()).body()
        post("/mw/svod/users/otp", """{"mobileNumber":"$phone"}""")
        // Takes the newest console line naming the phone and keeps the six characters after its
        // first ": "; a line ending in ": 123456" gives 123456.
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        val answer = post("/mw/svod/users/otp/verify", """{"mobileNumber":"$phone","code":"$code"}""")
        // Pulls a quoted string value out of the JSON answer; a missing field throws
        // NullPointerException.
        fun field(name: String) = Regex("\"$name\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        return Tokens(field("authToken"), field("refreshToken"))
    }

    private fun client(tokens: Tokens, session: String): Pair<HttpClient, MutableList<Headers>> {
        // The session provider always returns the fixed session string.
        val client = SharedHelpers.createHttpClient(server.baseUrl() + "/mw/", mapOf("Content-Type" to "application/json", "x-os" to "Android"), tokens, { session }, null)
        val sent = mutableListOf<Headers>()
        // Records the headers as each request leaves, including retries and the token exchange, so
        // sent keeps the order of sending.
        client.plugin(HttpSend).intercept { request ->
            sent.add(request.headers.build())
            execute(request)
        }
        return client to sent
    }

    @Test
    fun anExpiredTokenIsExchangedOnceAndTheCallRetried() = runBlocking {
        val tokens = signIn("+9647700000101")
        // Copied first, because the client writes the new pair into this same Tokens object.
        val (expired, oldRefresh) = tokens.auth to tokens.refresh
        // Waits past the one-second lifetime so the stored auth token is expired.
        Thread.sleep(1100)
        val (client, sent) = client(tokens, "session-1")
        val response = client.request { method = HttpMethod.Get; url(SvodUrlBuilder(this, 8)) }
        assertEquals(HttpStatusCode.OK, response.status)
        assertTrue(response.bodyAsText().contains("+9647700000101"))
        // 401 with the expired token, the exchange, then the retry with the new pair, now stored.
        assertEquals(listOf("Bearer $expired", null, "Bearer ${tokens.auth}"), sent.map { it["Authorization"] })
        // Both tokens must have been rotated and stored.
        assertNotEquals(expired, tokens.auth)
        assertNotEquals(oldRefresh, tokens.refresh)
    }

    @Test
    fun markedRequestsCarryTheSessionTimestampAndSignatureOverPathAndBody() = runBlocking {
        val tokens = signIn("+9647700000103")
        val (client, sent) = client(tokens, "session-3")
        val response = client.request {
            method = HttpMethod.Post
            url(EndpointUrlBuilder("true", this, 7))
        }
        assertEquals(HttpStatusCode.OK, response.status)
        // The last send: a token that expired meanwhile (they live one second here) is exchanged first.
        val headers = sent.last()
        // The marker header is absent from what actually goes out.
        assertEquals(null, headers["x-add-custom-headers"])
        assertEquals("session-3", headers["X-Session"])
        // Both session headers carry the same session value.
        assertEquals("session-3", headers["X-Accedo-Authorization"])
        assertEquals("ANDROID", headers["platform"])
        assertEquals("Android", headers["x-os"])
        val timestamp = headers["X-Request-TimeStamp"]!!
        // Rebuilds the expected signature: HMAC-SHA256 keyed with the session, over the method,
        // path, timestamp and body joined by newlines, then written as lowercase hex with two
        // digits per byte.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("session-3".toByteArray(), "HmacSHA256")) }
        val expected = mac.doFinal("POST\n/mw/profile/users/settings/safeMode\n$timestamp\n{\"value\":\"true\"}".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, headers["X-1001-Signature"])

        // An unmarked request (the playheads list has no addCustomHeaders) is sent unsigned.
        client.request { method = HttpMethod.Get; url("bc/brightcove/xdr/playheads") }
        // The last recorded request is this GET, and it has no signature header.
        assertEquals(null, sent.last()["X-1001-Signature"])
    }
}

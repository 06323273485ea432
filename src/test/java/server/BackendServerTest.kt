package server

import app.serialization.JsonParser
import app1001.common.domain.model.Localization
import app1001.common.domain.model.Directionality
import app1001.common.domain.model.StatusResponse
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.login.CountryCodeList
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingVisibilityResponse
import app1001.common.domain.model.safeMode.SafeModeResponse
import app1001.common.service.login.model.AuthTokensResponse
import app1001.common.service.login.model.FavoriteItem
import app1001.common.service.login.model.MwBCOVVideo
import app1001.common.service.login.model.OtpVerificationResponse
import app1001.common.service.login.model.UserLockedOutErrorResponse
import jump.model.ContentItem
import jump.model.JumpSearchResults
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CopyOnWriteArrayList

/** Starts the stand-in backend on a free port and drives each group of routes over HTTP. */
class BackendServerTest {
    private val console = CopyOnWriteArrayList<String>()
    private lateinit var server: BackendServer
    private val http = HttpClient.newHttpClient()
    private val json = JsonParser.json

    private class Answer(val status: Int, val body: String)

    @Before
    fun start() {
        server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }
        server.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null, vararg headers: String): Answer {
        val request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
            .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
        headers.toList().chunked(2).forEach { (name, value) -> request.header(name, value) }
        val response = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        return Answer(response.statusCode(), response.body())
    }

    private fun bearer(token: String) = arrayOf("Authorization", "Bearer $token")

    /** Signs a phone number in with the code the server printed. */
    private fun signIn(phone: String): OtpVerificationResponse {
        call("POST", "/mw/svod/users/otp", """{"mobileNumber":"$phone"}""")
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        val answer = call("POST", "/mw/svod/users/otp/verify", """{"mobileNumber":"$phone","code":"$code"}""")
        assertEquals(200, answer.status)
        return json.decodeFromString(OtpVerificationResponse.serializer(), answer.body)
    }

    @Test
    fun statusConfigurationAndLocalizedEntriesLoadWithAControlSession() {
        assertEquals(401, call("GET", "/control/status").status)
        val session = json.parseToJsonElement(call("GET", "/control/session", null, "X-Application-Key", "app").body)
            .jsonObject["sessionKey"]!!.jsonPrimitive.content
        val status = json.decodeFromString(StatusResponse.serializer(), call("GET", "/control/status", null, "X-Session", session).body)
        assertEquals("ACTIVE", status.status)
        val metadata = json.parseToJsonElement(call("GET", "/control/metadata/", null, "X-Session", session).body).jsonObject
        val configId = metadata["pageConfigId"]!!.jsonPrimitive.content

        val config = json.decodeFromString(ApplicationConfiguration.serializer(), call("GET", "/cms/content/entry/$configId", null, "X-Session", session).body)
        assertEquals("1001000000001", config.brightcoveAccountId)
        assertEquals(server.baseUrl() + "/images/", config.imageResizerServiceUrl)
        val arabic = json.decodeFromString(Localization.serializer(), call("GET", "/cms/content/entry/localization?locale=ar-IQ", null, "X-Session", session).body)
        assertEquals(Directionality.RTL, arabic.layoutDirection)
        assertEquals("إعادة المحاولة", arabic.strings["app_init_error_screen_retry"])
        // CmsRepository.parseCountryCodeList wraps the bare array it is given.
        val countries = json.parseToJsonElement(call("GET", "/cms/content/entry/countries", null, "X-Session", session).body).jsonObject["countries"]!!
        assertEquals("IQ", json.decodeFromString(CountryCodeList.serializer(), "{list:$countries}").list.first().alphaCode)
    }

    @Test
    fun otpSignInIssuesTokensThatExpireAndRefresh() {
        val sent = json.decodeFromString(SendSMSResponse.serializer(), call("POST", "/mw/svod/users/otp", """{"mobileNumber":"+964 770 123 4567"}""").body)
        assertEquals("pending", sent.status)
        assertEquals("+9647701234567", sent.to)
        assertEquals(401, call("POST", "/mw/svod/users/otp/verify", """{"mobileNumber":"+9647701234567","code":"x"}""").status)
        server.accounts.authTokenMillis = 300
        val code = console.last().substringAfter(": ").take(6)
        val tokens = json.decodeFromString(OtpVerificationResponse.serializer(),
            call("POST", "/mw/svod/users/otp/verify", """{"mobileNumber":"+9647701234567","code":"$code"}""").body)
        assertEquals("approved", tokens.status)
        assertEquals(200, call("GET", "/mw/svod/users", null, *bearer(tokens.authToken)).status)

        Thread.sleep(400)
        assertEquals(401, call("GET", "/mw/svod/users", null, *bearer(tokens.authToken)).status)
        server.accounts.authTokenMillis = 60_000
        val refreshed = json.decodeFromString(AuthTokensResponse.serializer(),
            call("POST", "/mw/svod/users/auth/exchange", """{"refreshToken":"${tokens.refreshToken}"}""").body)
        assertEquals(200, call("GET", "/mw/svod/users", null, *bearer(refreshed.authToken)).status)
        // A refresh token works once.
        assertEquals(401, call("POST", "/mw/svod/users/auth/exchange", """{"refreshToken":"${tokens.refreshToken}"}""").status)
    }

    @Test
    fun passwordsFollowTheRegexRulesAndWrongOnesLockTheAccount() {
        val token = signIn("+9647700000002").authToken
        val weak = call("POST", "/mw/svod/users/password", """{"password":"short"}""", *bearer(token))
        assertEquals(400, weak.status)
        assertTrue(weak.body.contains("password_uppercase"))
        assertEquals(200, call("POST", "/mw/svod/users/password", """{"password":"Str0ng#pass"}""", *bearer(token)).status)
        assertEquals("""{"passwordSet":true}""", call("GET", "/mw/svod/users?mobileNumber=%2B9647700000002").body)
        assertEquals(200, call("POST", "/mw/svod/users/login", """{"mobileNumber":"+9647700000002","password":"Str0ng#pass"}""").status)

        val statuses = (1..5).map { call("POST", "/mw/svod/users/login", """{"mobileNumber":"+9647700000002","password":"wrong"}""") }
        assertEquals(listOf(401, 401, 401, 401, 423), statuses.map { it.status })
        json.decodeFromString(UserLockedOutErrorResponse.serializer(), statuses.last().body)
        assertEquals(423, call("POST", "/mw/svod/users/login", """{"mobileNumber":"+9647700000002","password":"Str0ng#pass"}""").status)
    }

    @Test
    fun searchFiltersTheCatalogueAndSafeModeHidesTitlesThatArentFamilySafe() {
        fun ids(path: String, token: String? = null): List<String> {
            val body = call("GET", path, null, *(if (token == null) emptyArray() else bearer(token))).body
            return (json.decodeFromString(JumpSearchResults.Companion.serializer(), body) as JumpSearchResults).result.map { (it as ContentItem).id }
        }
        assertEquals(listOf("m1", "m3", "m4"), ids("/search?q=family&type=movie"))
        assertEquals(listOf("s1"), ids("/search?q=tigris"))
        val token = signIn("+9647700000003").authToken
        assertEquals(listOf("m2"), ids("/search?q=night", token))
        val safe = call("PUT", "/mw/profile/users/settings/safeMode", """{"value":"ON"}""", *bearer(token))
        assertEquals("ON", json.decodeFromString(SafeModeResponse.serializer(), safe.body).value)
        assertEquals(emptyList<String>(), ids("/search?q=night", token))

        // The Brightcove search that BrightcoveService sends for one season's episodes.
        val q = "%2B1001assettypeinternal:episode%20%2B1001seriesid:s1%20%2B1001seasonid:s1-1"
        val videos = json.parseToJsonElement(call("GET", "/playback/v1/accounts/1001000000001/videos?q=$q&limit=1000", null,
            "Authorization", "BCOV-Policy BCpk-local-1001").body).jsonObject["videos"]!!.jsonArray
        assertEquals(listOf("e1", "e2", "e3"), videos.map { it.jsonObject["id"]!!.jsonPrimitive.content })
    }

    @Test
    fun bookmarksAndFavouritesAreKeptPerUser() {
        val first = signIn("+9647700000004").authToken
        val second = signIn("+9647700000005").authToken
        assertEquals(200, call("PUT", "/mw/bc/brightcove/xdr/playheads/m1", """{"playhead_seconds":120}""", *bearer(first)).status)
        assertEquals(200, call("PUT", "/mw/bc/brightcove/xdr/playheads/e1", """{"playhead_seconds":30}""", *bearer(first)).status)
        assertEquals(400, call("PUT", "/mw/bc/brightcove/xdr/playheads/e1", """{"playhead_seconds":99999}""", *bearer(first)).status)
        assertEquals(200, call("PUT", "/mw/svod/accounts/favorites/s1", null, *bearer(first)).status)

        val playheads = json.decodeFromString(ListSerializer(MwBCOVVideo.serializer()), call("GET", "/mw/bc/brightcove/xdr/playheads", null, *bearer(first)).body)
        assertEquals(listOf("e1" to 30, "m1" to 120), playheads.map { it.id to it.bookmark })
        val favorites = json.decodeFromString(ListSerializer(FavoriteItem.serializer()), call("GET", "/mw/svod/accounts/favorites", null, *bearer(first)).body)
        assertEquals(listOf("s1"), favorites.map { it.id })
        assertEquals(1, favorites.single().requiredPackage)
        assertEquals("[]", call("GET", "/mw/bc/brightcove/xdr/playheads", null, *bearer(second)).body)
        assertEquals("[]", call("GET", "/mw/svod/accounts/favorites", null, *bearer(second)).body)
        assertEquals(401, call("GET", "/mw/svod/accounts/favorites").status)
    }

    @Test
    fun subscriptionsStartUnpaidSoPremiumPlaybackIsRefused() {
        val token = signIn("+9647700000006").authToken
        assertEquals("""{"subscriptions":[],"packageCode":0}""", call("GET", "/mw/svod/subscription", null, *bearer(token)).body)
        assertEquals(402, call("POST", "/mw/svod/subscription/verify", """{"purchaseToken":"tok","productId":"ent_monthly"}""", *bearer(token)).status)
        assertEquals(402, call("POST", "/mw/svod/subscription/activate",
            """{"subscriptionType":"Entertainment","region":"IQ","offerId":"ent_monthly_iq","paymentMethod":"Google Wallet","promoCode":""}""", *bearer(token)).status)
        assertEquals(403, call("POST", "/mw/svod/users/token", """{"videoId":"m2"}""", *bearer(token)).status)
        assertEquals(403, call("GET", "/mw/svod/aggregation/tod", null, *bearer(token)).status)
        assertEquals(200, call("POST", "/mw/svod/users/token", """{"videoId":"m1"}""", *bearer(token)).status)
    }

    @Test
    fun ratingPromptIsOfferedUntilTheUserAnswers() {
        val token = signIn("+9647700000007").authToken
        val visible = { json.decodeFromString(RatingVisibilityResponse.serializer(), call("GET", "/mw/profile/ratings/movie", null, *bearer(token)).body).showContent }
        assertTrue(visible())
        val id = json.decodeFromString(RatingIdResponse.serializer(),
            call("POST", "/mw/profile/ratings", """{"contentId":"m1","contentType":"movie","seasonId":"","episodeId":""}""", *bearer(token)).body).ratingId!!.ratingId!!
        assertEquals(400, call("PUT", "/mw/profile/ratings/$id", """{"status":"rated","rating":{"value":7}}""", *bearer(token)).status)
        assertEquals(200, call("PUT", "/mw/profile/ratings/$id", """{"status":"remind_later"}""", *bearer(token)).status)
        assertTrue(visible())
        assertEquals("""{"status":"rated"}""", call("PUT", "/mw/profile/ratings/$id", """{"status":"rated","rating":{"value":4,"isDefault":false}}""", *bearer(token)).body)
        assertFalse(visible())
    }

    @Test
    fun guideMakesEachDayFromTheChannelSchedule() {
        val programs = json.parseToJsonElement(call("GET", "/epg/programs?channelId=ch-news").body).jsonObject["programs"]!!.jsonArray
        assertEquals(5, programs.size)
        val times = programs.map { it.jsonObject["startTime"]!!.jsonPrimitive.long to it.jsonObject["endTime"]!!.jsonPrimitive.long }
        // Back to back over one whole day.
        times.zipWithNext().forEach { (a, b) -> assertEquals(a.second, b.first) }
        assertEquals(86_400_000L, times.last().second - times.first().first)
        assertEquals(400, call("GET", "/epg/programs?date=2000-01-01").status)
    }
}

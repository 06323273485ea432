package app.brightcove

import app.brightcove.serializers.BcovVideoSerializer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import server.BackendServer

/** The Playback API client reads localized videos from the stand-in backend. */
class BrightcoveServiceTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(BackendServer.defaultDataDir())
        server.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun service(locale: String) =
        BrightcoveService(server.baseUrl() + "/playback/v1/accounts", "1001000000001", "BCpk-local-1001", locale)

    @Test
    fun videoTakesTheLocaleVariantsTextAndTheRootsOtherFields() = runBlocking {
        val video = service("ar").fetchVideo("m1")
        assertEquals("m1", video.id)
        assertEquals("الطريق الطويل", video.name)
        // The variant has no long description, and there is no per-field fallback to the root.
        assertEquals("", video.longDescription)
        assertEquals(5400000L, video.duration)
        assertEquals("movie", video.customFields["1001assettypeinternal"])

        val english = service("en").fetchVideo("m1")
        assertEquals("The Long Road", english.name)
        assertEquals("A family drama about two estranged brothers and a long drive home.", english.longDescription)
    }

    @Test
    fun encodedVideoDecodesBackWithoutDurationAndUpdateTime() = runBlocking {
        val video = service("en").fetchVideo("m1")
        val serializer = BcovVideoSerializer("en")
        val decoded = Json.decodeFromString(serializer, Json.encodeToString(serializer, video))
        // serialize() writes neither the duration nor updated_at, so they come back as 0 and "".
        assertEquals(video.copy(duration = 0, updatedAt = ""), decoded)
    }
}

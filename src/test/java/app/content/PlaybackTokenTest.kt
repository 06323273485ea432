/*
 * Signs a phone-number account in against the BackendServer and asks ProfileUseCases for playback
 * tokens and a DRM licence. The server's console lines are collected into a thread-safe list,
 * because the one-time code is read from them rather than from a response. The account client and
 * the middleware client share one token store, so the middleware requests see the tokens the
 * sign-in stores; before the sign-in the token request fails.
 */
package app.content

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.library.MiddlewareSubscriptionRepository
import app.library.SearchRepository
import app.remote.MiddlewareApiClient
import app.remote.UserAccountApiClient
import app.settings.PreferencesRepository
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.BackendServer

/** The player's playback token and DRM licence (ProfileUseCases) from the stand-in middleware. */
class PlaybackTokenTest {
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("playback").toFile()
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "tokens.preferences_pb") })
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
    private val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
    private val useCases = ProfileUseCases(MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences))

    @After
    fun stop() {
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun aSignedInViewerGetsATokenForWhatTheirPackageCovers(): Unit = runBlocking {
        assertTrue("signed out: no token", useCases.fetchByKey("m1").isFailure)

        val phone = "9647700000042"
        accounts.lookupAccount(phone).getOrThrow()
        // Takes the last console line naming the phone and, as the code, the first six characters
        // after the first ': '; a line in another format would give a wrong code and the
        // verification would fail.
        val code = console.last { it.contains(phone) }.substringAfter(": ").take(6)
        accounts.updateAccountValue(phone, code, true).getOrThrow()

        // The success value is a JSON element whose token field must be present and non-empty.
        val token = useCases.fetchByKey("m1").getOrThrow().jsonObject["token"]!!.jsonPrimitive.content
        assertTrue(token.isNotEmpty())
        // A title of a package the free account lacks is refused.
        assertEquals(403, (useCases.fetchByKey("m3").exceptionOrNull() as MiddlewareApiClient.MiddlewareException).status)

        // The licence URL is checked only for containing the passed id.
        val licence = useCases.fetchByPair("widevine", "pid-1").getOrThrow().jsonObject["licenseUrl"]!!.jsonPrimitive.content
        assertTrue(licence.contains("pid-1"))
    }
}

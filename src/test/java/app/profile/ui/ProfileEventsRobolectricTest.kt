/*
 * Builds a ProfileViewModel over real repositories, backed by a local backend and a DataStore in
 * the app's files, after creating an account with the OTP read from the server console. A
 * ProfileEventCollector runs on an IO scope and counts its answers, and events go in through
 * ProfileEventReference. The test waits for the collector to subscribe before sending the event
 * whose answer it counts.
 */
package app.profile.ui

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.content.AccountFetchUseCase2
import app.content.AccountLookup
import app.content.AccountUpdateUseCase
import app.content.AppConfigUseCase
import app1001.common.domain.model.cms.ApplicationConfiguration
import app.library.SearchRepository
import app.remote.UserAccountApiClient
import app.state.MediaSessionHelper
import app1001.common.feature.profile.ProfileEventDefault
import app1001.common.feature.profile.ProfileEventWithValue
import app1001.common.feature.profile.ProfileViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The profile screen's events: the switch is kept, the button reloads the account and answers on events. */
@RunWith(RobolectricTestRunner::class)
class ProfileEventsRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * Up to 500 checks 10 ms apart, about 5 s, idling the main looper before each check so posted
     * work runs.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun theSwitchIsKeptAndTheButtonReloadsTheAccount() {
        val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") })
        // The account API is reached under the server's "/mw/" path, and the lambda always
        // supplies "session-1".
        val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)
        val phone = "+9647700000602"
        runBlocking {
            AccountLookup(accounts).fetchAccount(phone).getOrThrow()
            // The code passed in is the six characters after ": " in the latest console line
            // naming the phone, the SMS code the fetch made the server log.
            AccountUpdateUseCase(accounts).updateAccount(phone, console.last { it.contains(phone) }.substringAfter(": ").take(6), true).getOrThrow()
        }
        // The configuration use case is an inline object that returns a default
        // ApplicationConfiguration.
        val viewModel = ProfileViewModel(MediaSessionHelper(), object : AppConfigUseCase { override val config = ApplicationConfiguration() }, AccountFetchUseCase2(accounts))
        var answered = 0
        scope.launch { ProfileEventCollector(viewModel) { answered++ }.run(this) }
        val onEvent = ProfileEventReference(viewModel)

        onEvent(ProfileEventWithValue(true))
        await { viewModel.state.value.switchOn }
        // Waits until the collector subscribes to the events, so the answer to the next event
        // reaches it and is counted.
        await { viewModel.events.subscriptionCount.value == 1 }
        onEvent(ProfileEventDefault)
        await { answered == 1 }
        // After the answer, the account reload has finished loading.
        assertFalse(viewModel.state.value.isLoading)
    }
}

/*
 * Starts a local BackendServer, signs a phone number in through AccountLookup and
 * AccountUpdateUseCase, then builds SettingsViewModel on the same token store and preferences
 * file. The test drives the view model until the Free plan shows and a logout succeeds. The
 * server's console lines are collected so the test can take the code printed for the phone.
 * Because the view model works on Dispatchers.IO, await keeps idling the main looper while it
 * polls.
 */
package app.settings2

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AuthTokenStore
import app.content.AccountFetchUseCase2
import app.content.AccountHolder
import app.content.AccountLookup
import app.content.AccountStateUseCase
import app.content.AccountUpdateUseCase
import app.content.SubscriptionDataSource
import app.control.ControlConfigSerializer
import app.library.MiddlewareSubscriptionRepository
import app.library.SearchRepository
import app.remote.MiddlewareApiClient
import app.remote.UserAccountApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.subscription.PackageType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The settings screen's view model: a signed-in user's plan, then signing out. */
@RunWith(RobolectricTestRunner::class)
class SettingsSignOutRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects every console line the server prints; the sign-in step reads the latest one that
     * mentions the phone.
     */
    private val console = CopyOnWriteArrayList<String>()
    private val server = BackendServer(BackendServer.defaultDataDir()).console { console.add(it) }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
    private val tokens = AuthTokenStore(prefs)
    /**
     * Points at the server's /mw/ path and always supplies "session-1" as the session value.
     */
    private val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, tokens, Dispatchers.IO)

    @After
    fun stop() {
        server.stop()
        scope.cancel()
    }

    /**
     * Polls at most 500 times, idling the main looper before each check and sleeping 10 ms after a
     * miss, so it waits roughly five seconds. The final assert fails with "timed out" if the
     * condition never held.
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
    fun aSignedInUserSeesTheFreePlanAndSignsOut() {
        val phone = "+9647700000501"
        runBlocking {
            AccountLookup(accounts).fetchAccount(phone).getOrThrow()
            // The code comes from the console: the last line containing the phone, the text after
            // ': ', first six characters; a line ending in ": 123456 sent" yields "123456".
            AccountUpdateUseCase(accounts).updateAccount(phone, console.last { it.contains(phone) }.substringAfter(": ").take(6), true).getOrThrow()
        }
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        val preferences = PreferencesRepository(prefs)
        val middleware = MiddlewareSubscriptionRepository(MiddlewareApiClient(tokens, server.baseUrl() + "/mw/") { "session-1" }, preferences)
        val viewModel = SettingsViewModel(
            null, AccountFetchUseCase2(accounts), AccountStateUseCase(accounts), preferences, SubscriptionDataSource(middleware),
            Dispatchers.IO, AppConfigRepository(Dispatchers.IO, configStore), LocalUserAuthDataSourceImpl(context), AccountHolder(accounts),
        )
        val state = { viewModel.settingsState.value as SettingsViewState }
        // Waits until loading has ended with no error and the plan reads Free; at that point the
        // end date is expected to be an empty string.
        await { !state().isLoading && state().errorMessage == null && state().userSubscriptionType == PackageType.Free }
        assertEquals("", state().subscriptionEnDate)

        // In this flow, sending Load is followed by a logout; the test waits for logoutStateFlow
        // to report success and then checks the token store no longer counts as logged in.
        app.more.SettingsEventHandler(viewModel).invoke(app1001.common.feature.more_screen.SettingsEvent.Load)
        await { (viewModel.logoutStateFlow.value as LogoutState).isLogoutSuccess }
        assertFalse(tokens.isLoggedIn())
    }
}

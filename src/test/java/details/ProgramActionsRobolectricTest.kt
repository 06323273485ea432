/*
 * Builds a ContentViewModel on real DataStore-backed token and preference stores in a temporary
 * folder, signs the user in and saves a Free package, then waits until userStateFlow reports the
 * login. It feeds ProgramStateUpdater a successful channel-and-program pair and checks the view
 * model's program state and action list. Setup and teardown pin Dispatchers.Main and then release
 * it, the store scope and the folder.
 */
package details

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.content.AccountHolder
import app.content.ChannelProgramMerger
import app.content.PlaybackProgressTracker
import app.content.PlaybackUseCase
import app.data.local.AppLaunchEvent
import app.data.local.LocalAnalyticsDataSourceHelper
import app.library.SearchRepository
import app.remote.UserAccountApiClient
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.Action
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A program's actions follow the loaded channel and program (ProgramStateUpdater -> ActionsBuilder). */
@RunWith(RobolectricTestRunner::class)
class ProgramActionsRobolectricTest {
    /**
     * Runs both DataStores' work; SupervisorJob keeps one failing child from cancelling the other,
     * and stop cancels the scope so nothing outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Each test instance gets its own folder, so the preference files start empty and are deleted
     * in stop.
     */
    private val dir: File = Files.createTempDirectory("program").toFile()
    /**
     * Each DataStore needs its own file, since two active DataStores on one file in a process make
     * DataStore throw.
     */
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "tokens.preferences_pb") })
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
    /**
     * The same token store goes to the API client and the repository, so the tokens set in the
     * test are what both read.
     */
    private val accounts = SearchRepository(UserAccountApiClient(tokens, "http://127.0.0.1:9/mw/") { "s" }, tokens, Dispatchers.IO)

    /**
     * With an unconfined Main dispatcher, work sent to Dispatchers.Main runs at once on the
     * caller's thread, so state set through it is there when invoke returns.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        // Main is reset before the scope and folder go, leaving the next test a clean dispatcher.
        Dispatchers.resetMain()
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun aLoadedFreeProgramPlaysForSignedInUsersAndFavouritesItsChannel() = runBlocking {
        // These are the tokens behind the isLoggedIn state awaited below.
        tokens.setAuthTokens("", "auth", "refresh")
        preferences.saveSubscriptionType(PackageType.Free)
        // Every method of this ContentRepository proxy throws IllegalStateException; the ids "c1"
        // and "p1" match the channel and program handed over below.
        val viewModel = ContentViewModel(
            Page.EMPTY, "c1", "p1", 0L, 1L, ChannelProgramMerger(), PlaybackUseCase(null, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.library.ContentRepository::class.java)) { _, _, _ -> throw IllegalStateException() } as app.library.ContentRepository),
            MediaSessionHelper(), PlaybackProgressTracker(null), AccountHolder(accounts),
            object : LocalAnalyticsDataSourceHelper { override suspend fun logAppLaunchIfFirst(event: AppLaunchEvent) {} },
            preferences,
        )
        // Bounds the wait to five seconds: if login never shows, withTimeout throws instead of the
        // test hanging.
        withTimeout(5_000) { viewModel.userStateFlow.first { it.isLoggedIn } }
        val channel = Channel(id = "c1", title = "News", isFavorite = true, isRoyaLiveChannel = false, externalChannelId = "")
        val program = Program(id = "p1", title = "Evening news", premiumContentType = PremiumContentType.free(), isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "")
        // Hands over the pair the way a loaded result would arrive, with null as the second
        // argument.
        ProgramStateUpdater(viewModel, null).invoke(Result.success(channel to program), null)

        assertEquals(channel, (viewModel.state.value as ProgramState).channel)
        // List equality is order-sensitive, so the actions must come in this exact order;
        // Favorite's true mirrors the channel's isFavorite.
        assertEquals(
            listOf(Action.Play(program, true, false), Action.SeasonAndEpisode(program), Action.Favorite(channel, true), Action.Share(program)),
            (viewModel.actionsState.value as ActionsState).actions,
        )
    }
}

/*
 * Checks the TV guide's ProgramListViewModel over a CatalogRepository that reads a local backend,
 * with configuration and preferences in DataStores under a temporary directory. The main
 * dispatcher is set to an UnconfinedTestDispatcher before each test and reset afterwards, along
 * with stopping the server, cancelling the scope and deleting the directory. The test waits on the
 * state flow until programmes of a given channel arrive, then checks channel order, day bounds,
 * sorting, the current programme, a channel switch and the next day.
 */
package app.programlist

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.compose.preview.ProgramEventHandler
import app.content.ContentItemAdapter
import app.content.ContentListAdapter
import app.content2.ContentMapper
import app.control.ControlConfigSerializer
import app.library.CatalogRepository
import app.remote.DiscoveryApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.tracking.EventBus
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.ApplicationConfiguration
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** The TV guide: channels and the selected channel's programmes of the day, from the stand-in guide through ProgramListViewModel; another day through the guide's event handler. */
@RunWith(RobolectricTestRunner::class)
class ProgramListRobolectricTest {
    /**
     * The server's console output is ignored here.
     */
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("guide").toFile()

    @Before
    fun main() {
        // The view model is built inside the test, after this, so its main-dispatcher work runs on
        // the unconfined dispatcher without needing a looper.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        EventBus.configure { }
    }

    @After
    fun stop() {
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
        Dispatchers.resetMain()
    }

    private fun repository(): CatalogRepository {
        // ControlConfigSerializer.INSTANCE is cast unchecked to the Serializer type this DataStore
        // needs.
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(dir, "control_config") },
        )
        val config = AppConfigRepository(Dispatchers.IO, store)
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
        val base = server.baseUrl()
        // Search and jump requests go to their own base paths on the server, and the last argument
        // is the playback accounts URL.
        return CatalogRepository(config, preferences, DiscoveryApiClient("$base/search/", "$base/jump/"), ContentMapper(config), "$base/playback/v1/accounts")
    }

    /**
     * Blocks up to 10 s for a state holding at least one programme of the channel, then returns
     * all of that state's programmes; a timeout throws TimeoutCancellationException.
     */
    private fun programsOf(viewModel: ProgramListViewModel, channelId: String): List<Program> = runBlocking {
        withTimeout(10_000) {
            viewModel.state.first { state -> state.programs.any { (it as Program).channelId == channelId } }
        }.programs.map { it as Program }
    }

    @Test
    fun theGuideLoadsChannelsAndTheSelectedChannelsProgrammes() {
        val catalog = repository()
        val viewModel = ProgramListViewModel(ContentItemAdapter(catalog), ContentListAdapter(catalog))

        // The first channel is picked once the channels are in, and its day is loaded.
        val news = programsOf(viewModel, "ch-news")
        val state = viewModel.state.value
        assertEquals(listOf("ch-news", "ch-sport", "ch-kids"), state.channels.map { (it as Channel).id })
        assertEquals(0, state.selectedChannelIndex)
        assertTrue(news.all { it.channelId == "ch-news" })
        // The programmes must overlap the 24-hour window (86_400_000 ms) from the selected date's
        // midnight, so one running from 23:30 to 00:30 still counts.
        val dayStart = epochMillis(state.selectedDate.atStartOfDay())
        assertTrue(news.all { it.endTime > dayStart && it.startTime < dayStart + 86_400_000L })
        // Comparing the list with its copy sorted by start time proves it is already in ascending
        // order.
        assertEquals(news.sortedBy { it.startTime }, news)
        // Today, the marked programme is the one running now.
        val now = System.currentTimeMillis()
        // The starting index has to point at the programme whose start is at or before now and
        // whose end is after now.
        val current = news[state.startingProgramIndex]
        assertTrue(current.startTime <= now && now < current.endTime)

        // Picking another channel loads its programmes in place of the first one's.
        viewModel.selectChannel(1)
        val sport = programsOf(viewModel, "ch-sport")
        assertEquals(1, viewModel.state.value.selectedChannelIndex)
        assertTrue(sport.isNotEmpty() && sport.all { it.channelId == "ch-sport" })

        // The guide's day picker (ProgramEventHandler's UpdateDate) loads the next day's programmes.
        val tomorrow = viewModel.state.value.selectedDate.plusDays(1)
        // The handler is invoked as a function with the event, as the day picker would call it.
        ProgramEventHandler(viewModel)(UpdateDate(tomorrow))
        val nextDay = epochMillis(tomorrow.atStartOfDay())
        val next = runBlocking {
            withTimeout(10_000) {
                // Waits for a programme starting at or after tomorrow's midnight, since the first
                // channel's programmes for today are still in the state until the new day loads.
                viewModel.state.first { state -> state.programs.any { (it as Program).startTime >= nextDay } }
            }.programs.map { it as Program }
        }
        // The scrolling date follows the picked day.
        assertEquals(tomorrow, viewModel.state.value.scrollingDate)
        assertTrue(next.all { it.channelId == "ch-sport" && it.endTime > nextDay && it.startTime < nextDay + 86_400_000L })
    }
}

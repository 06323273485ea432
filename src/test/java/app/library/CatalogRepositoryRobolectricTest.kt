package app.library

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.content2.ContentMapper
import app.control.ControlConfigSerializer
import app.remote.DiscoveryApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.ApplicationConfiguration
import content.ContainerContent
import java.io.File
import java.nio.file.Files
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
import server.BackendServer

/** Search, seasons and episodes through the content repository, against the stand-in search service and playback API. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryRobolectricTest {
    /**
     * An empty console lambda drops the server's output.
     */
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds both DataStore files for this test and is deleted in stop.
     */
    private val dir: File = Files.createTempDirectory("catalog").toFile()

    @After
    fun stop() {
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
    }

    private fun repository(): CatalogRepository = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(dir, "control_config") },
        )
        // The config is written before the repository is built, so every read sees the resizer URL
        // and the playback keys.
        store.updateData {
            ApplicationConfiguration(imageResizerServiceUrl = "https://img/", brightcoveAccountId = "1001000000001", brightcovePolicyKey = "BCpk-local-1001")
        }
        val config = AppConfigRepository(Dispatchers.IO, store)
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
        val base = server.baseUrl()
        // The last argument is the base URL for the playback accounts.
        CatalogRepository(config, preferences, DiscoveryApiClient("$base/search/", "$base/jump/"), ContentMapper(config), "$base/playback/v1/accounts")
    }

    @Test
    fun searchFindsMoviesAndShowsPageByPage(): Unit = runBlocking {
        val catalog = repository()
        val road = catalog.searchContent("road", 0, 10).getOrThrow() as ContainerContent
        val movie = road.items.single() as Movie
        assertEquals("m1", movie.id)
        // Both URLs sit under the configured resizer URL. One has the {transforms} part that the
        // image fetcher fills in, the other is plain.
        assertEquals(Image(Image.Type.Poster, 0f, "https://img/{transforms}/movies/m1-portrait.png", "https://img/movies/m1-portrait.png"), movie.images[2])

        // The only match fits in a page of 10, so no further page is flagged.
        assertFalse(road.hasMorePage)

        // Pages count from 0; each page gives the number of the next one.
        val all = (catalog.searchContent("the", 0, 100).getOrThrow() as ContainerContent).items
        assertTrue(all.any { it is Show && it.id == "s1" })
        val first = catalog.searchContent("the", 0, 2).getOrThrow() as ContainerContent
        assertEquals(all.take(2), first.items)
        assertTrue(first.hasMorePage)
        // The offset of the first page is passed in as the next page's number. The second page is
        // the third and fourth items of the full list.
        val second = catalog.searchContent("the", first.offset, 2).getOrThrow() as ContainerContent
        assertEquals(all.drop(2).take(2), second.items)
        // A query with no match succeeds with an empty list; it does not fail.
        assertEquals(emptyList<Any>(), (catalog.searchContent("zzzz", 0, 10).getOrThrow() as ContainerContent).items)
    }

    @Test
    fun aShowHasItsSeasonsAndEpisodesInOrder(): Unit = runBlocking {
        val catalog = repository()
        assertEquals("Tigris Stories", catalog.fetchShow("s1").getOrThrow().title)
        assertEquals(listOf("s1-1", "s1-2"), catalog.fetchSeasons("s1").getOrThrow().map { it.id })
        // A season's episodes, as SeasonFlowProvider merges them with the viewer's data.
        val episodes = catalog.fetchSeason("s1", "s1-1").getOrThrow()
        assertEquals(listOf(1, 2, 3), episodes.map { it.episodeNumber })
        assertEquals("s1", episodes.first().showId)
        assertTrue(catalog.getContent().isSuccess)
    }
}

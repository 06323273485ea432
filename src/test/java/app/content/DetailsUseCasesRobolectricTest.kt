/*
 * Assembles the movie and season details use cases over real parts: a BackendServer on a free
 * port, a local database for favourites and progress, an account repository over a token
 * DataStore, and a CatalogRepository whose stored configuration carries an account id and policy
 * key. Each test takes the first emission of a details flow, then writes to the local store and
 * waits up to ten seconds for a later emission that reflects the write, which shows the flows keep
 * observing local changes. The database, server, scope and temporary directory are released after
 * each test.
 */
package app.content

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.content2.ContentMapper
import app.control.ControlConfigSerializer
import app.download.AssetCache
import app.library.AssetLibraryRepository
import app.library.CatalogRepository
import app.library.SearchRepository
import app.remote.DiscoveryApiClient
import app.remote.UserAccountApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.storage.AssetCacheBackend
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.di.LocalModule
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.ApplicationConfiguration
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** The movie and season details use cases: the catalogue's title merged with the viewer's stored favourite and progress. */
@RunWith(RobolectricTestRunner::class)
class DetailsUseCasesRobolectricTest {
    /**
     * Started as the field is built, so its URL is known to every field below; console output goes
     * to an empty handler.
     */
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("details").toFile()
    private val db: LocalDatabase = LocalModule.provideLocalDatabase(RuntimeEnvironment.getApplication())
    private val local = LocalDataSourceImpl(LocalModule.provideLocalAssetDao(db), LocalAssetMapper())
    private val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "tokens.preferences_pb") })
    private val accounts = SearchRepository(UserAccountApiClient(tokens, server.baseUrl() + "/mw/") { "s" }, tokens, Dispatchers.IO)
    /**
     * The library joins the local data source with the account state; the tests write to it, or to
     * local directly, and read the effect back through the use cases.
     */
    private val library = AssetLibraryRepository(local, accounts, accounts.authState)
    private val downloads = AssetCache(AssetCacheBackend())

    @After
    fun stop() {
        db.close()
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
    }

    /**
     * Built lazily, so catalog() and its DataStore write run once per test, at first use.
     */
    private val catalog: CatalogRepository by lazy { catalog() }

    private fun catalog(): CatalogRepository = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(dir, "control_config") },
        )
        // Written before CatalogRepository is built, so the configuration it reads already holds
        // the account id and policy key.
        store.updateData { ApplicationConfiguration(brightcoveAccountId = "1001000000001", brightcovePolicyKey = "BCpk-local-1001") }
        val config = AppConfigRepository(Dispatchers.IO, store)
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
        val base = server.baseUrl()
        // The discovery client gets the search, jump and EPG paths of the same server, and the
        // playback base path goes in as the last argument.
        CatalogRepository(config, preferences, DiscoveryApiClient("$base/search/", "$base/jump/", "$base/epg/"), ContentMapper(config), "$base/playback/v1/accounts")
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aMovieCarriesTheViewersFavouriteAndProgress(): Unit = runBlocking {
        val details = MovieDetailsUseCase(library, catalog, downloads).getMovieDetails("m1")
        // The flow emits Result values; the first must arrive within ten seconds, and getOrThrow
        // fails the test if it is a failure.
        val movie = withTimeout(10_000) { details.first() as Result<Movie> }.getOrThrow()
        assertEquals("The Long Road", movie.title)
        assertEquals(false, movie.isFavorite)

        library.updateFavorite(movie, true)
        // The favourite goes through the library and the progress straight into the local source,
        // with the movie's own duration.
        local.updateWatchedProgress(movie, 30_000L, movie.duration, false)
        val stored = withTimeout(10_000) {
            // Emissions that show only one of the two writes are skipped; the wait ends at the
            // first emission carrying both.
            details.first { (it as Result<Movie>).getOrThrow().let { m -> m.isFavorite && m.watchedPosition == 30_000L } } as Result<Movie>
        }
        assertEquals("m1", stored.getOrThrow().id)
        // An unknown title comes as a failure, not a movie.
        assertTrue((MovieDetailsUseCase(library, catalog, downloads).getMovieDetails("nope").first() as Result<*>).isFailure)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aSeasonsEpisodesCarryTheirWatchedPositions(): Unit = runBlocking {
        val seasons = SeasonFlowProvider(library, catalog, downloads)
        // Season s1-1 of show s1; its episodes come in the order of their numbers 1 to 3.
        val first = withTimeout(10_000) { seasons.observeSeason("s1", "s1-1").first() as Result<List<Episode>> }.getOrThrow()
        assertEquals(listOf(1, 2, 3), first.map { it.episodeNumber })

        // 5,000 ms of 60,000 are recorded for the second episode only; a fresh observe call must
        // pick this up while the other episodes stay at 0.
        local.updateWatchedProgress(first[1], 5_000L, 60_000L, false)
        val watched = withTimeout(10_000) {
            seasons.observeSeason("s1", "s1-1").first { (it as Result<List<Episode>>).getOrThrow()[1].watchedPosition == 5_000L } as Result<List<Episode>>
        }.getOrThrow()
        assertEquals(listOf(0L, 5_000L, 0L), watched.map { it.watchedPosition })
    }
}

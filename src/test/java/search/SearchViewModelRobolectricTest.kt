/*
 * Builds SearchViewModel from real repositories and clients, pointed at a local BackendServer,
 * with temp-file DataStores and the app's local database. Config, preferences, auth tokens, the
 * catalogue, the asset library and the CMS use case are wired by hand in the order each one needs
 * the others. The test submits "Long Road", runs the main looper until the movie row fills or
 * reports an error, and expects a single result with id "m1". @After closes the database, stops
 * the server, cancels the DataStore scope and deletes the temp directory.
 */
package search

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthTokenStore
import app.cms.repository.CmsRepository
import app.content.CmsContentUseCase
import app.content.ContentDetailAdapter
import app.content.ContentFeedAdapter
import app.content.ContentStatusAdapter
import app.content.MovieDetailsUseCase
import app.content.ShowFlowProvider
import app.content2.ContentMapper
import app.control.ControlConfigSerializer
import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.domainmapping.UrlMapper
import app.download.AssetCache
import app.library.AssetLibraryRepository
import app.library.CatalogRepository
import app.library.SearchRepository
import app.remote.DiscoveryApiClient
import app.remote.UserAccountApiClient
import app.search.pager.processEvent
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app.storage.AssetCacheBackend
import app.tracking.EventBus
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.di.LocalModule
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.ApplicationConfiguration
import client.RemoteApiClient
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The search screen's view model: a query typed, once typing pauses, fills the movie row from the search service. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Starts the backend on port 0 so it gets a free port, with its console output discarded;
     * baseUrl() gives the address that was bound.
     */
    private val server = BackendServer(BackendServer.defaultDataDir()).console { }.also { it.start(0) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh temp directory holds all three DataStore files, so no state carries over from
     * another run.
     */
    private val dir: File = Files.createTempDirectory("search").toFile()
    /**
     * The local asset database of the Robolectric application, closed in stop().
     */
    private val db = LocalModule.provideLocalDatabase(context)

    @After
    fun stop() {
        db.close()
        server.stop()
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun aQueryFillsTheMovieRowWithItsMatches() {
        val base = server.baseUrl()
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(dir, "control_config") },
        )
        val config = AppConfigRepository(Dispatchers.IO, store)
        val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
        val tokens = AuthTokenStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "tokens.preferences_pb") })
        // The user-account client takes the token store, the "/mw/" base and a lambda returning
        // "s"; the search repository's authState feeds the asset library below.
        val accounts = SearchRepository(UserAccountApiClient(tokens, "$base/mw/") { "s" }, tokens, Dispatchers.IO)
        val library = AssetLibraryRepository(LocalDataSourceImpl(LocalModule.provideLocalAssetDao(db), LocalAssetMapper()), accounts, accounts.authState)
        // The discovery client uses separate search, jump and EPG bases on the same server, and
        // catalogue playback calls go to "/playback/v1/accounts".
        val catalog = CatalogRepository(config, preferences, DiscoveryApiClient("$base/search/", "$base/jump/", "$base/epg/"), ContentMapper(config), "$base/playback/v1/accounts")
        val cms = RemoteApiClient("$base/cms", "app-key", "device-1")
        val pageMapper = PageDomainMapper(AssetMappers(UrlMapper()))
        // Two RemoteApiClients with the same app key and device id serve the control and CMS
        // paths; the CMS client fills both of the repository's CMS parameters.
        val cmsContent = CmsContentUseCase(
            CmsRepository(context, Dispatchers.IO, RemoteApiClient("$base/control", "app-key", "device-1"), cms, cms, config, preferences, pageMapper, PageMappers(pageMapper))
        )
        val viewModel = SearchViewModel(
            cmsContent, MediaSessionHelper(), ContentFeedAdapter(catalog), ContentStatusAdapter(catalog), ContentDetailAdapter(catalog),
            ShowFlowProvider(library, catalog), MovieDetailsUseCase(library, catalog, AssetCache(AssetCacheBackend())), preferences,
        )

        // The application sets up analytics at start; here with no plugins.
        EventBus.configure { }
        // The query is submitted as a TextFieldValue, as the search field would give it.
        viewModel.processEvent(SubmitQuery(TextFieldValue("Long Road")))
        val movies = { viewModel.state.value.movieResultsViewState }
        // Up to 500 rounds, each advancing the looper by 50 ms, for 25 s of looper time. Once
        // items or an error have appeared, later rounds skip the 10 ms sleep.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (movies().items.isNotEmpty() || movies().isError) return@repeat
            Thread.sleep(10)
        }
        assertTrue("no movie results", movies().items.isNotEmpty())
        // Items are cast to Asset to read their ids; the expected row holds the single match "m1".
        assertEquals(listOf("m1"), movies().items.map { (it as Asset).id })
    }
}

/*
 * Drives CategoryViewModel over a repository whose every call throws, so the view model's own
 * first load and each next-page load end in a failed state, while pages are fed in directly
 * through CategoryDataCollector. The preferences come from a DataStore file in a temporary
 * directory on an IO scope. Before each test the main dispatcher becomes an unconfined test
 * dispatcher, so view-model work runs at once on the calling thread and the state can be read
 * right after each call. Afterwards the dispatcher is reset, the scope cancelled and the directory
 * removed.
 */
package app.browse

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.content.ContentLookupUseCase
import app.content.ContentSearchAdapter
import app.library.ContentRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.Category
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Page
import content.ContainerContent
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's pages through CategoryViewModel: loads, appended pages, failures and next-page requests. */
@RunWith(RobolectricTestRunner::class)
class CategoryPagingRobolectricTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("category").toFile()
    /**
     * The preferences DataStore runs on the shared scope, which stop() cancels before it deletes
     * the directory holding the store's file.
     */
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") })
    // The category loaders answer with a failed page here; any call into the repository fails too.
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentRepository::class.java)) { _, _, _ ->
        throw IllegalStateException("no catalogue")
    } as ContentRepository

    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        scope.cancel()
        dir.deleteRecursively()
    }

    private fun movie(id: String) = Movie(id = id, title = id, isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "")

    /**
     * The cast is unchecked, so if the view model exposes any other state type the test fails with
     * a ClassCastException rather than an assertion.
     */
    private fun state(viewModel: CategoryViewModel) = viewModel.state.value as CategoryDataState

    @Test
    fun pagesAppendAndAFailedLoadKeepsWhatWasLoaded() = runBlocking {
        val viewModel = CategoryViewModel(
            Page.EMPTY, "Drama", "c1", Category.Type.MOVIE, ContentLookupUseCase(repository), ContentSearchAdapter(repository), preferences,
        )
        // The first page is loaded as the view model starts; it failed.
        assertTrue(state(viewModel).isError)
        assertFalse(state(viewModel).isLoading)
        assertEquals("Drama", state(viewModel).title)

        val collector = CategoryDataCollector(viewModel)
        // The second page replaces the first page's offset of 2 and hasMorePage of true with 3 and
        // false, while its items are appended: a and b, then c, give three items.
        collector.emit(Result.success(ContainerContent(listOf(movie("a"), movie("b")), 2, true)))
        collector.emit(Result.success(ContainerContent(listOf(movie("c")), 3, false)))
        assertEquals(listOf(movie("a"), movie("b"), movie("c")), state(viewModel).items)
        assertEquals(3, state(viewModel).offset)
        assertFalse(state(viewModel).hasMorePage)
        assertFalse(state(viewModel).isError)

        // Asking for the next page loads again from the state's offset; its failure keeps the items.
        viewModel.processEvent(OnLoadNextPage(state(viewModel).offset))
        // The offset stays at 3 after the failure instead of dropping to 0, so a further
        // OnLoadNextPage built from the state passes 3 again.
        assertTrue(state(viewModel).isError)
        assertEquals(3, state(viewModel).items.size)
        assertEquals(3, state(viewModel).offset)
    }
}

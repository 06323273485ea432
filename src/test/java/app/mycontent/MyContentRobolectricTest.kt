/*
 * Checks that a movie made favourite from its details screen shows up in my content and goes away
 * when removed there. The backend starts once for the class. The test takes the first movie from
 * the backend's catalogue data, runs the app with a deep link and one click, then builds a view
 * model from the application's component. It polls the view model's state until titles appear,
 * renders the screen composable offscreen to read its semantic texts, and removes the item through
 * the view model's action.
 */
package app.mycontent

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.ThemeDefaults
import app.content.PlaybackProgressTracker
import app.di.AppSingletonComponent
import app.di.BaseApplication
import app.mycontent2.MyContentModuleState
import app.mycontent2.MyContentState
import app.mycontent2.MyContentViewModel
import app.mycontent2.OnRemoveFromWatchList
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import app.settings.PreferencesRepository
import com.google.gson.JsonParser
import java.io.File
import launcher.StartRunner
import launcher.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * My content through the app's own start: the favourite action of a movie's details (opened by a
 * deep link, loaded from the stand-in backend) puts the movie into my content's movies tab, built
 * as MyContentViewModelFactory builds it and shown by my content's screen; removing it there empties the tab.
 */
@RunWith(StartRunner::class)
class MyContentRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // JUnit calls a @BeforeClass method only if it is static, which is why @JvmStatic sits
            // in the companion object; every test in the class shares this server.
            StartSession.startServer()
        }
    }

    /** The titles my content lists once [done] holds for them (or after 5 s). */
    private fun awaitTitles(viewModel: MyContentViewModel, done: (List<String>) -> Boolean): List<String> {
        // Polls until the titles satisfy the check or about 5000 ms pass. It idles the main looper
        // so posted work runs, then sleeps 20 ms so background threads can progress. It returns
        // the current titles either way, so a timeout shows up in the caller's assertion with the
        // real list.
        val deadline = System.currentTimeMillis() + 5000
        while (!done(titlesNow(viewModel)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return titlesNow(viewModel)
    }

    @Test
    fun aMovieMadeFavouriteOnItsDetailsIsListedInMyContentAndRemovedFromThere() {
        // Reads the backend's catalogue.json and picks the first "videos" entry whose internal
        // asset type field is "movie"; first() throws if the catalogue has none.
        val movie = JsonParser.parseString(File(BackendServer.defaultDataDir(), "catalogue.json").readText()).asJsonObject["videos"].asJsonArray
            .map { it.asJsonObject }.first { it["custom_fields"].asJsonObject["1001assettypeinternal"].asString == "movie" }
        // Starts the app at the movie's deep link and clicks the node tagged "action_Favorite",
        // which is what stores the favourite the rest of the test reads back.
        StartSession.run("https://movie/${movie["id"].asString}", File("target/screens-test"), clicks = listOf("action_Favorite"))

        // The repositories come from the running application's component rather than new
        // instances, so the view model sees what the app run stored.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppSingletonComponent
        val viewModel = MyContentViewModel(
            Page.EMPTY, PlaybackProgressTracker(component.assetLibraryRepository()), PlaybackProgressTracker(component.assetLibraryRepository()),
            component.preferencesRepositoryProvider.get() as PreferencesRepository,
        )
        // Exactly one title is expected, equal to the catalogue name, so any duplicate or leftover
        // favourite fails the test.
        assertEquals(listOf(movie["name"].asString), awaitTitles(viewModel) { it.isNotEmpty() })
        val shown = shownTexts(viewModel)
        assertTrue("my content shows $shown, not the movie", shown.contains(movie["name"].asString))

        // The item to remove is the first asset of the first module, the same one the title check
        // found.
        val asset = (((viewModel.state.value as MyContentState).modules as List<*>).first() as MyContentModuleState).items.first() as Asset
        viewModel.onAction(OnRemoveFromWatchList(asset))
        // Removal is asynchronous, so this waits for an empty list instead of reading the state
        // once.
        assertEquals(emptyList<String>(), awaitTitles(viewModel) { it.isEmpty() })
    }

    /** The texts my content's screen (SubscriptionDialog, as the "my-content" destination draws it) shows. */
    private fun shownTexts(viewModel: MyContentViewModel): List<String> {
        // A 720×1280 offscreen scene with no activity, so the application is supplied as
        // LocalContext for anything the screen resolves through it.
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                ThemeDefaults.ProvidePageColors(ThemeDefaults.DefaultColors) { SubscriptionDialog(viewModel, {}, {}, {}) }
            }
        }
        scene.render()
        // A second frame 100 ms (100_000_000 ns) later lets effects and animations started by the
        // first frame settle before the texts are read.
        scene.render(100_000_000L)
        // Walks every unmerged semantics tree depth-first and keeps each node's Text entries, so
        // texts split across nodes appear as separate list items.
        val texts = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        scene.close()
        return texts
    }

    /**
     * Pre-order flattening: the node itself comes first, then each child's subtree in order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Titles of all modules' assets in module then item order; the casts throw if the state holds
     * anything else.
     */
    private fun titlesNow(viewModel: MyContentViewModel): List<String> =
        ((viewModel.state.value as MyContentState).modules as List<*>)
            .flatMap { ((it as MyContentModuleState).items as List<*>).map { asset -> (asset as Asset).title } }
}

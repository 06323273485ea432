/*
 * Renders three ContentScreen rows in one ImageComposeScene and collects the text of every
 * unmerged semantics node. The rows differ only in template item type, item list and error flag. A
 * portrait carousel with one movie must show both its title and the movie's title. An empty
 * continue-watching row and a row flagged as an error must both leave their titles out.
 */
package app.home

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.container.ContentScreen
import app.ui.theme.ThemeDefaults
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.ModuleViewState

/** A page's rows (ContentScreen): a row shows its title and items; a failed row, or continue watching with nothing in it, shows nothing. */
@RunWith(RobolectricTestRunner::class)
class ContentScreenRobolectricTest {
    /**
     * Recursive flattening, with each node before its children, so that texts from nested layouts
     * are found.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Only the title, template, items and error flag vary between rows; every other
     * ModuleViewState position stays fixed, so any difference in output comes from those four.
     */
    private fun row(title: String, template: Container.Template, items: List<Movie>, isError: Boolean = false) =
        MutableStateFlow(ModuleViewState(Container(title, template, isViewAll = true), template, items, false, isError, 0, false, 0, false))

    @Test
    fun aRowShowsItsTitleAndItemsButNotWhenItFailedOrHasNothingToContinue() {
        val movie = Movie(id = "m1", title = "The Movie", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = "")
        val rows = listOf(
            row("Trending", Container.Template.Carousel(Container.ItemType.Portrait), listOf(movie)),
            row("Continue watching", Container.Template.Carousel(Container.ItemType.ContinueWatching), emptyList()),
            row("Broken", Container.Template.Carousel(Container.ItemType.Wide), emptyList(), isError = true),
        )
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                ThemeDefaults.ProvidePageColors(ThemeDefaults.DefaultColors) {
                    // Each row is placed with its own index, and the four callbacks do nothing
                    // because the test only reads text.
                    rows.forEachIndexed { index, row -> ContentScreen(row, index, {}, {}, {}, {}, PackageType.Free) }
                }
            }
        }
        // A single render is enough because the rows get static flows and no input is sent.
        scene.render()
        val texts = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("Trending", "The Movie")))
        assertFalse(texts.contains("Continue watching"))
        assertFalse(texts.contains("Broken"))
        scene.close()
    }
}

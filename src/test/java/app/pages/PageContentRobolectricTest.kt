package app.pages

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.ModuleViewState

@RunWith(RobolectricTestRunner::class)
class PageContentRobolectricTest {
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun row(title: String, items: List<Movie>, isError: Boolean = false) =
        MutableStateFlow(
            ModuleViewState(
                Container(title, Container.Template.Carousel(Container.ItemType.Portrait), isViewAll = true),
                Container.Template.Carousel(Container.ItemType.Portrait), items, false, isError, 0, false, 0, false,
            )
        )

    @Test
    fun aPageShowsItsContainersTitlesAndItemsButNotFailedRows() {
        val context = RuntimeEnvironment.getApplication()
        val rows = listOf(
            row("Trending", listOf(Movie(id = "m1", title = "The Movie", isFamilySafe = true, isRoyaLiveChannel = false, externalChannelId = ""))),
            row("New series", emptyList()),
            row("Broken", emptyList(), isError = true),
        )
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides context) {
                PageContent(rows, {}, {}) { _, _ -> }
            }
        }
        scene.render()
        val texts = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("Trending", "The Movie", "New series")))
        assertFalse(texts.contains("Broken"))
        scene.close()
    }
}

/*
 * Renders a help page through the graph's special-page registration inside a NavHost started at
 * "help/42". It checks the semantic texts: the back button, the page title and the markdown body
 * as plain text.
 */
package app.pages

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.destinations.PageDestinations
import app1001.common.domain.model.cms.Page
import navigation.pages.HelpPageDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A help page registered by the graph under its page's route shows its title and its markdown as read text. */
@RunWith(RobolectricTestRunner::class)
class SpecialPageRobolectricTest {
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun aHelpPageShowsItsMarkdownAsText() {
        val page = Page(id = "42", title = "Help", template = Page.Template.HELP, contentText = "# Getting started\n\nSign in with your **phone number**.")
        val scene = ImageComposeScene(width = 720, height = 1280) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                // The start destination has to match the route registered for page id "42", or the
                // host has no destination to show.
                NavHost(rememberNavController(), startDestination = "help/42") {
                    PageDestinations.specialPage(this, page, HelpPageDestination.instance, "", {})
                }
            }
        }
        // Two frames are drawn so content that appears after the first composition is in the
        // semantics tree when it is read.
        scene.render()
        scene.render()
        val texts = scene.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The heading marker and bold markers are gone and the two paragraphs are joined by one
        // newline. The whole list is compared, so any extra or reordered text fails.
        assertEquals(listOf("Back", "Help", "Getting started\nSign in with your phone number."), texts)
        scene.close()
    }
}

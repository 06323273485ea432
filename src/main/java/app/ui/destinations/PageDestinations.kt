package app.ui.destinations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.ui.navigation.ScreenLambda
import app1001.common.domain.model.cms.Page
import navigation.pages.PageDestination
import org.commonmark.parser.Parser
import org.commonmark.renderer.text.TextContentRenderer
import tv.app1001.android.R

/** The CMS page destinations the main graph registers for a page's template. */
object PageDestinations {

    /**
     * The profile graph (route "profile", opening at "profile_destination"): ScreenLambda kind 6
     * registers the profile page ([onSettings] opens the language selection, [onLogoutSuccess] follows a logout) and the
     * language selection ([onNavUp] goes back, the chosen locale goes to [onNavigate]).
     */
    @Suppress("UNCHECKED_CAST")
    fun profile(
        navGraphBuilder: NavGraphBuilder,
        page: Page,
        onNavUp: () -> Unit,
        onSettings: () -> Unit,
        onNavigate: (Any?) -> Unit,
        onLogoutSuccess: () -> Unit,
    ) {
        navGraphBuilder.navigation(
            startDestination = "profile_destination",
            route = "profile",
            builder = ScreenLambda(page, onSettings, onLogoutSuccess, onNavUp, onNavigate, 6) as NavGraphBuilder.() -> Unit,
        )
    }

    /**
     * A text page (terms and conditions, privacy policy, help) under the destination's route for
     * this page (e.g. "help/42") with the destination's deep links: its title and its text.
     */
    fun specialPage(
        navGraphBuilder: NavGraphBuilder,
        page: Page,
        destination: PageDestination,
        referrer: String,
        onNavUp: () -> Unit,
    ) {
        @Suppress("UNCHECKED_CAST")
        navGraphBuilder.composable(
            route = destination.buildRoute(page),
            deepLinks = destination.deepLinkPatterns as List<NavDeepLink>,
        ) {
            SpecialPageContent(page.title.ifEmpty { destination.title }, page.contentText, onNavUp)
        }
    }
}

/** Back, the page's title, then its text, read from its markdown. */
@Composable
fun SpecialPageContent(title: String, text: String, onNavUp: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onNavUp, modifier = Modifier.testTag("special_page_back")) { Text(stringResource(R.string.back)) }
        Text(title, Modifier.padding(vertical = 8.dp))
        Text(TextContentRenderer.builder().build().render(Parser.builder().build().parse(text)))
    }
}

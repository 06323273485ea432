/*
 * Lays out the body of the my-content page: a header row with back, the page title and an edit
 * toggle, followed by the tab pager built from the state's modules. The screen keeps no state of
 * its own. The edit toggle and item removal only send actions to the view model's onAction, and
 * the screen draws whatever MyContentState it is given next. The file also sends the
 * favourites-enter tracking event and picks the page's background colour: the colours map's
 * "background" entry if present, otherwise the theme's.
 */
package app.mycontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.mycontent2.MyContentModuleState
import app.mycontent2.MyContentState
import app.mycontent2.MyContentViewModel
import app.mycontent2.OnEditModeChanged
import app.mycontent2.OnRemoveFromWatchList
import app.navigation.setup.NavSetupLambda
import app.tracking.EventBus
import app.ui.bars.BackButton
import app.ui.compose.ThemeColors
import app.ui.compose.getAppColors
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

/**
 * My content's body: back ([onDismiss]), the page's title and the edit switch, then its tabs
 * (MyContentPager); in edit mode an item's remove button takes it off the favourites.
 */
@Composable
fun ItemsContent(
    onDismiss: () -> Unit,
    state: MyContentState,
    viewModel: MyContentViewModel,
    onItemClick: (Any) -> Unit,
    onSubscribeClick: () -> Unit,
    packageType: Any?,
) {
    // The theme's on-background colour, rebuilt from its packed ULong form; the title and the edit
    // icon both use it so they match.
    val textColor = Color(getAppColors().getColorOnBackground().toULong())
    Column(Modifier.fillMaxSize()) {
        // The end padding keeps the edit button off the screen edge, and items are centred
        // vertically so the back arrow, title and icon line up.
        Row(Modifier.fillMaxWidth().padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            BackButton(onDismiss)
            // With weight(1f) the title takes all width the fixed-size buttons leave, which pushes
            // the edit button to the end of the row.
            Text(state.page.title, Modifier.weight(1f), color = textColor)
            // The tap sends the negation of the current flag, so each tap flips the mode:
            // isInEditMode false sends OnEditModeChanged(true). The test tag lets UI tests find
            // this button.
            IconButton(onClick = { viewModel.onAction(OnEditModeChanged(!state.isInEditMode)) }, modifier = Modifier.testTag("my_content_edit")) {
                // A check mark is shown while editing (tap to finish), a pencil otherwise.
                Icon(if (state.isInEditMode) Icons.Filled.Check else Icons.Filled.Edit, contentDescription = null, tint = textColor)
            }
        }
        // Unchecked casts: modules must hold MyContentModuleState, packageType must be a
        // PackageType (a null or another type throws at this call), and the removal callback casts
        // each removed item to Asset.
        @Suppress("UNCHECKED_CAST")
        MyContentPager(
            state, state.modules as List<MyContentModuleState>, onItemClick,
            { viewModel.onAction(OnRemoveFromWatchList(it as Asset)) }, onSubscribeClick, packageType as PackageType,
        )
    }
}

/** Tracks that the favourites page was entered. */
fun setEventFavoritesEnter() {
    // Sends the favourites-enter event through the event bus's trackers; each call sends the event
    // again.
    EventBus.trackers.trackEvent(NavSetupLambda.FAVORITES_ENTER_PAGE)
}

/** The page's own background colour (its colours map's "background"), else the theme's. */
fun ThemeColors.background(colorsMap: Map<String, Int>): Color = colorsMap["background"]?.let { Color(it) } ?: background

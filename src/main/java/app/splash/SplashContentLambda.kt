/*
 * Wraps one callback into many Compose content slots, so a caller can hand the same action to
 * navigation destinations, row and column scopes, padding content, an animated-visibility block
 * and a Modifier extension. Each slot either passes action directly as onClick or calls it from a
 * new wrapper lambda; startEffect instead runs it from a LaunchedEffect. The only state kept is
 * action, so every slot triggers the same behavior.
 */
package app.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material3.IconButton as Material3IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.components.ActionContent
import app.ui.components.AppButton
import app.ui.components.RowActionButton
import app.ui.icons.AppIcons
import app.ui.screens.DestinationContent
import app.ui.screens.DestinationScreen
import app.ui.screens.DestinationViewModel
import app.ui.theme.AppTheme
import tv.app1001.android.R

/** Composable lambdas that each capture the same [action] callback. */
class SplashContentLambda(private val action: () -> Unit) {

    /**
     * Ignores the back-stack entry and passes action to DestinationScreen as its onAction.
     */
    val destinationContent: @Composable (NavBackStackEntry) -> Unit = {
        DestinationScreen(onAction = action)
    }

    /**
     * Gets a Hilt-provided DestinationViewModel and reads uiState through collectAsState, so this
     * slot recomposes on each new state before handing it to DestinationContent.
     */
    val stateContent: @Composable (NavBackStackEntry) -> Unit = {
        val viewModel: DestinationViewModel = hiltViewModel()
        val state = viewModel.uiState.collectAsState().value
        DestinationContent(state, { action() })
    }

    /**
     * LaunchedEffect keyed on Unit starts once when this slot enters composition, is not restarted
     * on recomposition and is cancelled when the slot leaves.
     */
    val startEffect: @Composable (NavBackStackEntry) -> Unit = {
        LaunchedEffect(Unit) {
            // Runs after composition rather than during it, so action fires once per entry instead
            // of on every recomposition.
            action()
        }
    }

    /**
     * Needs a RowScope receiver, so it can only be placed inside a Row-like parent.
     */
    val rowAction: @Composable RowScope.() -> Unit = {
        RowActionButton(action)
    }

    /**
     * The padding argument is ignored; ActionContent only receives action.
     */
    val paddedContent: @Composable (PaddingValues) -> Unit = {
        ActionContent(action)
    }

    /**
     * Fixed 150 dp wide button labelled from the skipIntroText resource, with a test tag for UI
     * tests.
     */
    val skipIntroButton: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppButton(
            text = stringResource(R.string.skipIntroText),
            onClick = { action() },
            modifier = Modifier.width(150.dp),
            testTag = "player_screen_skip_intro"
        )
    }

    /**
     * Uses the material, not material3, IconButton, shrunk to 24 dp, with action passed straight
     * as onClick.
     */
    val smallIconButton: @Composable RowScope.() -> Unit = {
        IconButton(onClick = action, modifier = Modifier.size(24.dp), content = AppIcons.Small)
    }

    /**
     * Same material IconButton but without a size modifier, so it keeps the component's default
     * size.
     */
    val iconButton: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { action() }, content = AppIcons.Action)
    }

    // Click handling without a visual indication.
    val clickableWithoutIndication: @Composable Modifier.() -> Modifier = {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(interactionSource = interactionSource, indication = null, onClick = { action() })
    }

    /**
     * Full-width column padded 16 dp, with 24 dp gaps between the header row, description and
     * button.
     */
    val castingLimitationContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the title to the start and the dismiss icon to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8 dp end padding keeps a long title from touching the icon.
                Text(
                    text = stringResource(R.string.chromecastStarzplayBlockerTitle),
                    modifier = Modifier.padding(end = 8.dp),
                    color = AppTheme.colors.text,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                // Both this dismiss icon and the button below call action, so closing and
                // acknowledging behave the same.
                Material3IconButton(onClick = action, content = AppIcons.Dismiss)
            }
            // Description spans the full width at 16 sp, below the 20 sp bold title.
            Text(
                text = stringResource(R.string.chromecastStarzplayBlockerDescription),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            // Full-width confirm button; its test tag identifies it in UI tests.
            AppButton(
                text = stringResource(R.string.understood),
                onClick = action,
                modifier = Modifier.fillMaxWidth(),
                testTag = "casting_limitation_dialog_understood_button"
            )
        }
    }
}

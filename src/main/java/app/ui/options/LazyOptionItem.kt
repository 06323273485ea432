/*
 * Composable list item that fills its space with a column. A background tap clears focus and
 * collapses the expanded state. The column shows the screen header unless the option list is open,
 * then renders OptionSelector in the given layout direction. Every state holder and callback is
 * passed straight on to OptionSelector, so the item owns no state of its own and all changes go
 * through the caller's MutableState objects.
 */
package app.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.ScreenHeader
import app.ui.compose.onBackgroundTap
import app.ui.theme.appColors

@Composable
fun LazyItemScope.LazyOptionItem(
    focusManager: FocusManager,
    expandedState: MutableState<Boolean>,
    state: ContactUsViewState,
    onBack: () -> Unit,
    layoutDirection: LayoutDirection,
    onEvent: (ContactUsEvent) -> Unit,
    onSubmit: () -> Unit,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onSendEmail: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    messageState: MutableState<String>,
    checkedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .onBackgroundTap {
                // The tap drops keyboard focus and closes the dropdown together, so the two stay
                // in step.
                focusManager.clearFocus()
                expandedState.value = false
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is hidden while the option list is shown
        if (!state.showOptions) {
            // The header's gradient lists the same primary colour twice, so it paints as a flat
            // primary band.
            ScreenHeader(
                onBack = onBack,
                layoutDirection = layoutDirection,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(appColors().primary, appColors().primary)
                        )
                    )
            )
        }
        // Everything inside OptionSelector gets this layout direction, replacing whatever
        // direction the surrounding composition provided.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            OptionSelector(
                state = state,
                onEvent = onEvent,
                onSubmit = onSubmit,
                keyboardActions = keyboardActions,
                focusRequester = focusRequester,
                onSendEmail = onSendEmail,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                expandedState = expandedState,
                messageState = messageState,
                checkedState = checkedState,
                loadingState = loadingState
            )
        }
    }
}

/*
 * Picks one of two views from state.showOptions: a full-size dialog for choosing an option, or the
 * subscription screen on a gradient background. The caller owns the expanded, message, checked and
 * loading holders. This composable reads their current values and wires change callbacks that
 * write back into them. Requests to open or close the options go out as ContactUsEvent values
 * through onEvent.
 */
package app.ui.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import app.ui.compose.DismissableDialog
import app.ui.compose.SubscriptionScreen
import app.ui.theme.appColors
import app.ui.theme.highEmphasis
import app1001.common.domain.model.cms.OptionType

@Composable
fun OptionSelector(
    state: ContactUsViewState,
    onEvent: (ContactUsEvent) -> Unit,
    onSubmit: () -> Unit,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onSendEmail: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    expandedState: MutableState<Boolean>,
    messageState: MutableState<String>,
    checkedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    if (state.showOptions) {
        // When no option is selected, the dialog receives OptionType.undefined as its selection.
        val optionType = state.option?.type ?: OptionType.undefined

        // Remembering the dismiss lambda keyed on onEvent keeps the same callback across
        // recompositions until onEvent itself changes.
        DismissableDialog(
            modifier = Modifier.fillMaxSize(),
            selectedOption = optionType,
            onDismiss = remember(onEvent) {
                { onEvent(ContactUsEvent.CloseOptions) }
            }
        )
    } else {
        // The gradient runs from primary through a highEmphasis version of primary to secondary.
        // Secondary is listed twice, so the last third of the height stays plain secondary.
        SubscriptionScreen(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            appColors().primary,
                            highEmphasis(appColors().primary),
                            appColors().secondary,
                            appColors().secondary
                        )
                    )
                ),
            expanded = expandedState.value,
            state = state,
            message = messageState.value,
            onSubmit = onSubmit,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester,
            onSendEmail = onSendEmail,
            checked = checkedState.value,
            loading = loadingState.value,
            onOpenOptions = remember(onEvent) {
                { onEvent(ContactUsEvent.OpenOptions) }
            },
            limit = state.limit,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            onExpandedChange = remember { { value: Boolean -> expandedState.value = value } },
            onMessageChange = remember { { value: String -> messageState.value = value } },
            onCheckedChange = remember { { value: Boolean -> checkedState.value = value } }
        )
    }
}

/*
 * Thin composable wrapper that forwards every argument unchanged to SubscriptionScreen and adds no
 * layout, state or logic of its own.
 */
package app.ui.options

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.compose.SubscriptionScreen

/**
 * The parameters mirror SubscriptionScreen's, so a new SubscriptionScreen parameter is only passed
 * on if it is added here as well.
 */
@Composable
fun OptionFieldContent(
    modifier: Modifier,
    expanded: Boolean,
    state: ContactUsViewState,
    message: String,
    onSubmit: () -> Unit,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onSendEmail: () -> Unit,
    checked: Boolean,
    loading: Boolean,
    onOpenOptions: () -> Unit,
    limit: Int,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onMessageChange: (String) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    // Expanded, message, checked and loading are plain values. Edits come back only through the
    // change callbacks, so the caller must store them and recompose for the screen to show them.
    SubscriptionScreen(
        modifier = modifier,
        expanded = expanded,
        state = state,
        message = message,
        onSubmit = onSubmit,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        onSendEmail = onSendEmail,
        checked = checked,
        loading = loading,
        onOpenOptions = onOpenOptions,
        limit = limit,
        onPrimaryAction = onPrimaryAction,
        onSecondaryAction = onSecondaryAction,
        onExpandedChange = onExpandedChange,
        onMessageChange = onMessageChange,
        onCheckedChange = onCheckedChange
    )
}

/*
 * Adds the option screen to a lazy list as a single item. It copies the loading flag from the view
 * state, builds the submit and send-email callbacks from its inputs, and passes everything on to
 * LazyOptionItem, which owns no state of its own.
 */
package app.ui.options

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import app.support.openEmailClient

fun LazyListScope.LazyOptionList(
    state: ContactUsViewState,
    loadingState: MutableState<Boolean>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onEvent: (ContactUsEvent) -> Unit,
    messageState: MutableState<String>,
    context: Context,
    email: String,
    subject: String,
    body: String,
    expandedState: MutableState<Boolean>,
    onBack: () -> Unit,
    layoutDirection: LayoutDirection,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    checkedState: MutableState<Boolean>
) {
    // Mirror the loading flag of the view state into the screen state
    loadingState.value = state.isLoading

    // Submit first clears focus and hides the keyboard, if a controller exists, then sends the
    // selected option with the message. The message is read from messageState when the callback
    // fires, but state.option is the value captured when this builder ran.
    val onSubmit = {
        focusManager.clearFocus()
        keyboardController?.hide()
        onEvent(ContactUsEvent.Submit(state.option, messageState.value))
    }
    // The address, subject and body are captured here. openEmailClient is called only when the
    // callback fires.
    val onSendEmail = { openEmailClient(context, email, subject, body) }

    // A single item holds the whole screen.
    item {
        LazyOptionItem(
            focusManager = focusManager,
            expandedState = expandedState,
            state = state,
            onBack = onBack,
            layoutDirection = layoutDirection,
            onEvent = onEvent,
            onSubmit = onSubmit,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester,
            onSendEmail = onSendEmail,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            messageState = messageState,
            checkedState = checkedState,
            loadingState = loadingState
        )
    }
}

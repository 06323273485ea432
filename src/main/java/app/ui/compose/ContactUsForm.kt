package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.options.ContactUsViewState
import app.ui.options.OptionRowContent
import app1001.common.domain.model.cms.OptionType
import tv.app1001.android.R

// The contact-us form's parts that app/ui/options lays out, in their plainest form.

/** Runs [onTap] on a tap on the background (a tap no child takes). */
fun Modifier.onBackgroundTap(onTap: () -> Unit): Modifier = pointerInput(onTap) { detectTapGestures { onTap() } }

/** The option the message is about ([selectedOption]), until dismissed. */
@Composable
fun DismissableDialog(modifier: Modifier, selectedOption: OptionType, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        text = { Text(selectedOption.value) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.okButton)) } },
    )
}

/** The message field: [text], focus reported to [onFocusChange]; a tap on it runs [onClick]. */
@Composable
fun ImageCardContent(
    modifier: Modifier,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    text: String,
    onClick: () -> Unit,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester).onFocusChanged { onFocusChange(it.isFocused) }.clickable(onClick = onClick),
        placeholder = { Text(stringResource(R.string.contactUsMessage)) },
        keyboardActions = keyboardActions,
    )
}

/**
 * The contact-us form: the option the message is about (a tap shows it), the message of at most
 * [limit] characters when [limit] is set, send, and an e-mail instead; once sent, a confirmation.
 */
@Composable
fun SubscriptionScreen(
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
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(modifier.padding(16.dp)) {
        Text(stringResource(R.string.contactUs))
        state.option?.let { Text(it.title, Modifier.clickable(onClick = onOpenOptions).padding(vertical = 8.dp)) }
        OptionRowContent(
            Modifier.fillMaxWidth().testTag("contact_us_message"), keyboardActions, focusRequester,
            { if (limit <= 0 || it.length <= limit) onMessageChange(it) }, onExpandedChange, message, {},
        )
        if (state.isSent) Text(stringResource(R.string.contactUsSent))
        Button(onClick = onSubmit, enabled = message.isNotBlank() && !loading, modifier = Modifier.testTag("contact_us_send")) {
            Text(stringResource(R.string.rating_submit))
        }
        TextButton(onClick = onSendEmail) { Text(stringResource(R.string.contactUsEmail)) }
    }
}

/*
 * Forwards its four arguments unchanged to DismissDialog and adds no behaviour of its own.
 */
package app.dialog

import androidx.compose.runtime.Composable

@Composable
fun DialogComposableWrapper(dialog: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, doNotAskAgain: Boolean) {
    DismissDialog(dialog = dialog, onDismiss = onDismiss, onConfirm = onConfirm, doNotAskAgain = doNotAskAgain)
}

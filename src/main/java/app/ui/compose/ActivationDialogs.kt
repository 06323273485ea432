package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.dialog.SubscriptionPackageDialog
import app.dialog.TodActivationDialog

/**
 * The OSN activation dialog of the main screen: get OSN confirms, cancel or back dismisses. The get
 * button is disabled while the activation is loading.
 */
@Composable
fun OsnContentDialog(showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, isLoading: Boolean) {
    if (showDialog) {
        Dialog(onDismissRequest = onDismiss) {
            SubscriptionPackageDialog(onGetOsn = onConfirm, enabled = !isLoading, onCancel = onDismiss)
        }
    }
}

/**
 * The TOD activation dialog of the main screen: watch on TOD accepts, cancel declines, the close icon
 * or back dismisses. The watch button is disabled while the activation is loading.
 */
@Composable
fun TodContentDialog(
    showDialog: Boolean,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
) {
    if (showDialog) {
        Dialog(onDismissRequest = onDismiss) {
            // Variant 1 is the surface around the activation body.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (TodActivationDialog(onAccept, !isLoading, onDecline, onDismiss, 1) as @Composable () -> Unit)()
        }
    }
}

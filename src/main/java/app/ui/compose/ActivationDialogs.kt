package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.dialog.SubscriptionPackageDialog
import app.dialog.TodActivationDialog

/**
 * The OSN activation dialog of the main screen: cancel or back closes it, get OSN activates. The get
 * button is disabled while the activation is loading.
 */
@Composable
fun OsnContentDialog(showDialog: Boolean, onCancel: () -> Unit, onGetOsn: () -> Unit, isLoading: Boolean) {
    if (showDialog) {
        Dialog(onDismissRequest = onCancel) {
            SubscriptionPackageDialog(onGetOsn = onGetOsn, enabled = !isLoading, onCancel = onCancel)
        }
    }
}

/**
 * The TOD activation dialog of the main screen: watch on TOD activates, cancel declines, the close icon
 * or back closes the popup. The watch button is disabled while the activation is loading.
 */
@Composable
fun TodContentDialog(
    showDialog: Boolean,
    onCancel: () -> Unit,
    onClose: () -> Unit,
    onWatch: () -> Unit,
    isLoading: Boolean,
) {
    if (showDialog) {
        Dialog(onDismissRequest = onClose) {
            // Variant 1 is the surface around the activation body.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (TodActivationDialog(onWatch, !isLoading, onCancel, onClose, 1) as @Composable () -> Unit)()
        }
    }
}

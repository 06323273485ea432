@file:JvmName("AppDialogs")

package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The app's dialogs that the first commit reaches only through R8-merged holders (lb.a, mn.b_2) and
 * their restart lambdas: a question shown while [dialog] holds, closed by [onDismiss] or confirmed by
 * [onConfirm]; once the user chose [doNotAskAgain] it is not shown.
 */
@Composable
fun DismissDialog(dialog: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, doNotAskAgain: Boolean) {
    if (dialog && !doNotAskAgain) {
        QuestionDialog(onDismiss, onConfirm, onDismiss, R.string.confirm, R.string.cancel)
    }
}

/** Hides the bottom sheet, then runs [onComplete] once it is no longer shown. */
@OptIn(ExperimentalMaterial3Api::class)
fun DismissAndSync(sheetState: SheetState, onComplete: () -> Unit, scope: CoroutineScope) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) onComplete()
    }
}

@Composable
private fun QuestionDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, confirmText: Int, cancelText: Int) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("dialog_confirm")) { Text(stringResource(confirmText)) }
        },
        dismissButton = {
            TextButton(onClick = onCancel, modifier = Modifier.testTag("dialog_dismiss")) { Text(stringResource(cancelText)) }
        },
    )
}

/** lb.a's confirm/cancel question, while [show] holds; a tap outside calls [onDismiss]. */
fun showPrimaryDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) { if (show) QuestionDialog(onDismiss, onConfirm, onCancel, R.string.confirm, R.string.cancel) }

/** lb.a's yes/no question, while [show] holds. */
fun showSecondaryDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) { if (show) QuestionDialog(onDismiss, onConfirm, onCancel, R.string.yes, R.string.no) }

/** mn.b_2's notice with OK and close, while [show] holds. */
fun showTertiaryDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) { if (show) QuestionDialog(onDismiss, onConfirm, onCancel, R.string.okButton, R.string.close) }

/** mn.b_2's tap area of [width] x [height] dp, inset by [spacing] dp, that calls [onClick]. */
fun showSizedContent(width: Int, height: Int, spacing: Int, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
    invokeComposable(composer, changed) {
        Box(Modifier.size(width.dp, height.dp).padding(spacing.dp).clickable(onClick = onClick))
    }

@file:JvmName("AppDialogs")

package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.app1001.android.R
import ui.invokeComposable

// The app's dialogs that the first commit reaches through R8-merged holders (lb.a, mn.b_2) and their
// restart lambdas, and the sheet dismissal its bottom sheets share.

/** A question shown while [dialog] holds, closed by [onDismiss] or confirmed by [onConfirm]; not once [doNotAskAgain]. */
@Composable
fun DismissDialog(dialog: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, doNotAskAgain: Boolean) {
    if (dialog && !doNotAskAgain) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm, modifier = Modifier.testTag("dialog_confirm")) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = onDismiss, modifier = Modifier.testTag("dialog_dismiss")) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** A modal bottom sheet over the screen; a tap outside it closes it only when [dismissOnClickOutside]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomModalSheetComposable(dismissOnClickOutside: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        properties = ModalBottomSheetProperties(shouldDismissOnClickOutside = dismissOnClickOutside),
        content = content,
    )
}

/** Hides the bottom sheet, then runs [onComplete] once it is no longer shown. */
@OptIn(ExperimentalMaterial3Api::class)
fun DismissAndSync(sheetState: SheetState, onComplete: () -> Unit, scope: CoroutineScope) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) onComplete()
    }
}

/**
 * The cancel-subscription dialog while [visible] holds (SubscriptionDialogContent variant 1):
 * [onConfirm] cancels the subscription, [onCancel] keeps it, [onClose] closes the dialog.
 */
@Composable
fun CancelSubscriptionDialog(visible: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit) {
    if (visible) Dialog(onDismissRequest = onClose) { SubscriptionDialogContent(1, onConfirm, onCancel, onClose) }
}

/** lb.a's cancel-subscription dialog, in the compiled call form of its restart lambda. */
fun showPrimaryDialog(visible: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) { CancelSubscriptionDialog(visible, onConfirm, onCancel, onClose) }

/** lb.a's confirm-exit dialog (SubscriptionDialogContent variant 3) while [visible] holds. */
fun showSecondaryDialog(visible: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) {
        if (visible) Dialog(onDismissRequest = onClose) { SubscriptionDialogContent(3, onConfirm, onCancel, onClose) }
    }

/** mn.b_2's family-mode dialog (SubscriptionDialogContent's last variant) while [visible] holds. */
fun showTertiaryDialog(visible: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) {
        if (visible) Dialog(onDismissRequest = onClose) { SubscriptionDialogContent(5, onConfirm, onCancel, onClose) }
    }

/**
 * kotlin.jvm.internal.k_2.N: the restricted-content dialog (RestrictedContentDialog's surface, the
 * partner's access text): [onConfirm] is "I understand", [onDismiss] closes it.
 */
fun showRestrictedContentDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) {
        Dialog(onDismissRequest = onDismiss) {
            RestrictedContentDialog(R.string.todAccessDescription, onConfirm, onDismiss, 2)(currentComposer, 0)
        }
    }

/** mn.b_2's tap area of [width] x [height] dp, inset by [spacing] dp, that calls [onClick]. */
fun showSizedContent(width: Int, height: Int, spacing: Int, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
    invokeComposable(composer, changed) {
        Box(Modifier.size(width.dp, height.dp).padding(spacing.dp).clickable(onClick = onClick))
    }

package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import coil3.compose.rememberAsyncImagePainter
import tv.app1001.android.R

/**
 * Question or notice dialog of the More screen: [message] with a confirm button and, unless
 * [singleButton], a dismiss button.
 */
@Composable
fun DismissDialog(
    message: Int,
    dismissText: Int = R.string.cancel,
    confirmText: Int = R.string.confirm,
    singleButton: Boolean = false,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("dialog_confirm")) {
                Text(stringResource(if (singleButton) R.string.okButton else confirmText))
            }
        },
        dismissButton = if (singleButton) null else {
            { TextButton(onClick = onDismiss, modifier = Modifier.testTag("dialog_dismiss")) { Text(stringResource(dismissText)) } }
        },
    )
}

/** Progress indicator over the whole screen. */
@Composable
fun FullScreenLoader() {
    Box(modifier = Modifier.fillMaxSize().testTag("loaderDialog"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Painter of a menu item's icon URL; null when the item has no icon. */
@Composable
fun rememberIconPainter(icon: String): Painter? =
    if (icon.isEmpty()) null else rememberAsyncImagePainter(icon)

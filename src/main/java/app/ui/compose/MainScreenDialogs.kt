package app.ui.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The "watch news" notice of the main screen; it has no actions of its own. */
@Composable
fun WatchNewsDialog(showWatchNewsDialog: Boolean) {
    if (showWatchNewsDialog) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.startWatchingNow)) },
            confirmButton = {},
        )
    }
}

/** The LaLiga promotion: start watching finishes it, close dismisses it. */
@Composable
fun LaligaPromotionDialog(showPromotion: Boolean, onFinish: () -> Any?, onDismiss: () -> Any?) {
    if (showPromotion) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(R.string.startWatchingForFree)) },
            confirmButton = { TextButton(onClick = { onFinish() }) { Text(stringResource(R.string.startWatchingNow)) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.close)) } },
        )
    }
}

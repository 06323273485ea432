/*
 * Shows the activation error as an alert dialog whose close button and outside dismissal both send
 * the same dispatcher event.
 */
package app.di

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The activation error: the activation could not be completed; closing it dismisses the ISP dialog. */
@Composable
fun ActivationErrorContent(onEvent: Function<*>) {
    // remember keyed on onEvent rebuilds the dispatcher only when the callback changes, so both
    // triggers below share one kind 1 dispatcher.
    val dismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 1) }
    AlertDialog(
        onDismissRequest = { dismiss() },
        title = { Text(stringResource(R.string.unknown_error)) },
        text = { Text(stringResource(R.string.unknown_error_description)) },
        confirmButton = { TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.close)) } },
    )
}

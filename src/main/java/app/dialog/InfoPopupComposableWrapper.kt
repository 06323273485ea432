/*
 * Passes the popup, its outside-tap setting and both callbacks straight through to ShowInfoPopup,
 * naming only the dismiss argument.
 */
package app.dialog

import app1001.common.domain.model.cms.InfoPopup
import androidx.compose.runtime.Composable

@Composable
fun InfoPopupComposableWrapper(dismissOnClickOutside: Boolean, infoPopup: InfoPopup?, onConfirmation: () -> Unit, onDismissRequest: () -> Unit) {
    ShowInfoPopup(dismissOnClickOutside, infoPopup, onConfirmation, onDismissRequest = onDismissRequest)
}

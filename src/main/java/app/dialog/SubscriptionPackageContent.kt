/*
 * Hosts the package dialog in a window Dialog, where selected enables the primary button and
 * dismissing the window acts the same as cancel.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app1001.common.domain.model.subscription.PackageType

@Composable
private fun SubscriptionPackageContent(
    packageType: PackageType,
    selected: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Dialog(onDismissRequest = onSecondary) {
        SubscriptionPackageDialog(
            onGetOsn = onPrimary,
            enabled = selected,
            onCancel = onSecondary,
        )
    }
}

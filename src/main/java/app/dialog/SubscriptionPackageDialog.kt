/*
 * Wraps the OSN activation content in a full-width surface that uses the theme's surface color,
 * passing all three arguments through unchanged.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SubscriptionPackageDialog(
    onGetOsn: () -> Unit,
    enabled: Boolean,
    onCancel: () -> Unit,
) {
    // The Int overload of RoundedCornerShape takes a percentage of the shorter side, so the value
    // 20 means 20 percent, not 20 dp.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20),
        color = MaterialTheme.colorScheme.surface,
    ) {
        OsnActivationDialogContent(
            onGetOsn = onGetOsn,
            enabled = enabled,
            onCancel = onCancel,
        )
    }
}

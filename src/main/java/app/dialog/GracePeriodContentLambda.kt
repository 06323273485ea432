package app.dialog

import app1001.common.domain.model.isp.GracePeriodStatus
import androidx.compose.runtime.Composable

// Re-runs GracePeriodContent with the captured arguments.
fun GracePeriodContentLambda(
    isEnabled: Boolean,
    status: GracePeriodStatus,
    title: String,
    message: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
): @Composable () -> Unit = {
    GracePeriodContent(
        isEnabled,
        status,
        title,
        message,
        onPrimaryClick,
        onSecondaryClick,
        onDismiss,
    )
}

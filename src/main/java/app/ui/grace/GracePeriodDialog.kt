package app.ui.grace

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.isp.GracePeriodStatus
import tv.app1001.android.R

/**
 * The grace period of an ISP-billed subscription: whether it will start, has started or has expired,
 * with the ISP's name and the subscription's end date; renew, contact or dismiss.
 */
@Composable
fun GracePeriodDialog(
    showDialog: Boolean,
    messageCode: GracePeriodStatus?,
    serviceName: String,
    subscriptionEndDate: String,
    onRenew: () -> Any?,
    onContact: () -> Any?,
    onDismiss: () -> Any?,
) {
    if (showDialog && messageCode != null) {
        val (title, description) = when (messageCode) {
            is GracePeriodStatus.BeforeExpiration -> R.string.graceCardWillStartTitle to R.string.graceCardWillStartDescription
            is GracePeriodStatus.ActiveGracePeriod -> R.string.graceCardStartedTitle to R.string.graceCardStartedDescription
            is GracePeriodStatus.ExpiredGracePeriod -> R.string.graceCardExpiredTitle to R.string.graceCardExpiredDescription
        }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(title)) },
            text = { Text("${stringResource(description)}\n$serviceName $subscriptionEndDate".trimEnd()) },
            confirmButton = { TextButton(onClick = { onRenew() }) { Text(stringResource(R.string.retryPayment)) } },
            dismissButton = { TextButton(onClick = { onContact() }) { Text(serviceName) } },
        )
    }
}

package app.ui.grace

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.dialog.GracePeriodBannerLambda
import app1001.common.domain.model.isp.GracePeriodStatus

/**
 * The grace period of an ISP-billed subscription as a bottom sheet (GracePeriodBannerLambda), while
 * [showDialog] holds and there is a status: renew through the ISP, subscribe, or later.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        GracePeriodBannerLambda(sheetState, messageCode, serviceName, subscriptionEndDate, { onDismiss() }, { onRenew() }, { onContact() }, scope)()
    }
}

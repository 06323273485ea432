package grace

import androidx.compose.runtime.Composer
import app.dialog.GracePeriodContent
import app1001.common.domain.model.isp.GracePeriodStatus
import ui.invokeComposable

/** The grace-period sheet in the compiled call form its callers use (app.lifecycle.OtpBottomSheetContent variant 1). */
object GracePeriodSheet {
    /** [onAction] renews through the ISP, [onRetry] subscribes in the app, [onClose] closes; [daysLeft] is the status's own. */
    @JvmStatic
    fun Content(
        status: GracePeriodStatus,
        onClose: () -> Unit,
        onAction: () -> Unit,
        onRetry: () -> Unit,
        title: String,
        message: String,
        daysLeft: Int,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer, changed) { GracePeriodContent(true, status, title, message, onAction, onRetry, onClose) }
}

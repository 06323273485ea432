/*
 * Builds a composable that shows a grace-period status in a modal bottom sheet with 24dp rounded
 * corners and the theme surface color. Dismissing the sheet goes through DismissAndSync with the
 * onDismiss callback and the caller's scope.
 */
package app.dialog

import app1001.common.domain.model.isp.GracePeriodStatus
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.themeColors
import app.lifecycle.OtpBottomSheetContent

@OptIn(ExperimentalMaterial3Api::class)
fun GracePeriodBannerLambda(
    sheetState: SheetState,
    status: GracePeriodStatus,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    scope: CoroutineScope,
): @Composable () -> Unit = {
    ModalBottomSheet(
        onDismissRequest = { DismissAndSync(sheetState, onDismiss, scope) },
        sheetState = sheetState,
        shape = RoundedCornerShape(24.dp),
        containerColor = themeColors().surface,
    ) {
        // The call returns content that is invoked right away with the sheet's ColumnScope and the
        // current composer, so it renders inside the sheet's column in the same composition.
        OtpBottomSheetContent(
            sheetState,
            status,
            title,
            message,
            onDismiss,
            onAction,
            onRetry,
            scope,
        ).invoke(this, currentComposer, 0)
    }
}

package app.dialog

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Closes the given sheet state and then reports that it is no longer visible. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun closeSheetAndNotifyAction(
    sheetState: SheetState,
    onVisibleChange: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
    onVisibleChange(false)
}

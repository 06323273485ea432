package app.dialog

import kotlinx.coroutines.CoroutineScope
import t0.w1_2

/** Closes the given sheet state and then reports that it is no longer visible. */
internal fun closeSheetAndNotifyAction(
    sheetState: w1_2,
    onVisibleChange: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    sheetState.b()
    onVisibleChange(false)
}

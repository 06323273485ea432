package app.dialog

import kotlinx.coroutines.CoroutineScope
import t0.w1_2

/** Suspending action that closes the given sheet state when launched in a coroutine scope. */
internal fun closeSheetAction(sheetState: w1_2): suspend CoroutineScope.() -> Unit = {
    sheetState.b()
}

package app.dialog

import kotlinx.coroutines.CoroutineScope
import t0.w1_2

/** Suspending action that opens the given sheet state when launched in a coroutine scope. */
internal fun openSheetAction(sheetState: w1_2): suspend CoroutineScope.() -> Unit = {
    sheetState.e()
}

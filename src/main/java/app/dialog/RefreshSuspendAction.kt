package app.dialog

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Suspending action that closes the given sheet state when launched in a coroutine scope. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun closeSheetAction(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}

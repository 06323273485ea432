package app.dialog

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Suspending action that opens the given sheet state when launched in a coroutine scope. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun openSheetAction(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.show()
}

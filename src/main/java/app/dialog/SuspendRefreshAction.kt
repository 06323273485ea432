package app.dialog

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Suspending action that closes the given sheet state on dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun closeSheetOnDismissAction(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}

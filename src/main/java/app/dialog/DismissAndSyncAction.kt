/*
 * Acts as a plain click callback that first runs the wrapped action, then hands the sheet state,
 * completion callback and scope to DismissAndSync.
 */
package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class DismissAndSyncAction(
    private val action: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onComplete: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Runs before DismissAndSync, so the action's effects happen before the sheet handling
        // starts.
        action()
        DismissAndSync(sheetState, onComplete, scope)
    }
}

/*
 * Hides the sheet and then calls onDone. If the hide is cancelled, the exception propagates and
 * onDone is skipped.
 */
package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class LoadThenRunCoroutine(
    private val sheetState: SheetState,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onDone()
    }
}

package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until state.hide() returns and adds nothing around that call.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun RatingPromptContinuation(state: SheetState) {
    state.hide()
}

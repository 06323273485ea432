package app.ui.status

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits five seconds, then sets the state to false
 */
suspend fun DelayedVisibilityCoroutine(
    visibleState: MutableState<Boolean>
) {
    // If the coroutine is cancelled during the delay, the state is left unchanged.
    delay(5000)
    visibleState.value = false
}

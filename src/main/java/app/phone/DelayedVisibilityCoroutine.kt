package app.phone

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets the state to true after a short delay. */
class DelayedVisibilityCoroutine(
    @JvmField val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled within 100 ms, delay throws and the state is never set.
        delay(100L)
        visible.value = true
    }
}

package w7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollLoopCoroutine(viewModel: LoginViewModel, scope: CoroutineScope) {
    var prev: LoginUiState
    var next: LoginUiState

    delay(100L)
    // Cancellation during the first delay returns without resetting isCountdownRunning.
    if (!scope.isActive) return

    // Counts down once per second until the countdown reaches zero.
    if (viewModel.state.value.countdown > 0) {
        delay(1000L)
        while (true) {
            do {
                prev = viewModel.state.value
                next = prev.copy(countdown = prev.countdown - 1, isCountdownRunning = true)
            } while (!viewModel.state.compareAndSet(prev, next))
            if (!scope.isActive) return

            // Checked after each decrement. A countdown of 3 reaches 0 after three one-second
            // waits, then stops.
            if (viewModel.state.value.countdown <= 0) break
            delay(1000L)
        }
    }

    // This also runs when the countdown was already zero at entry.
    viewModel.progressJob?.cancel(null)
    do {
        prev = viewModel.state.value
        next = prev.copy(isCountdownRunning = false)
    } while (!viewModel.state.compareAndSet(prev, next))
}

package w7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import otp.verification.OtpValidationState
import otp.verification.OtpViewModel

/** The resend countdown of [OtpViewModel] (its OnStartCountDown job). */
class PollLoopCoroutine(private val viewModel: OtpViewModel) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    var prev: OtpValidationState
    var next: OtpValidationState

    delay(100L)
    // Cancellation during the first delay returns without resetting startCountDown.
    if (!scope.isActive) return

    // Counts down once per second until the timer reaches zero.
    if (viewModel.uiState.value.timerValue > 0) {
        delay(1000L)
        while (true) {
            do {
                prev = viewModel.uiState.value
                // Mask 1663 replaces timerValue and startCountDown.
                next = OtpValidationState.`copy$default`(prev, null, false, false, false, false, false, prev.timerValue - 1, true, 1663)
            } while (!viewModel.uiState.compareAndSet(prev, next))
            if (!scope.isActive) return

            // Checked after each decrement. A timer of 3 reaches 0 after three one-second
            // waits, then stops.
            if (viewModel.uiState.value.timerValue <= 0) break
            delay(1000L)
        }
    }

    // This also runs when the timer was already zero at entry.
    viewModel.timerJob?.cancel(null)
    do {
        prev = viewModel.uiState.value
        // Mask 1791 replaces startCountDown only.
        next = OtpValidationState.`copy$default`(prev, null, false, false, false, false, false, 0, false, 1791)
    } while (!viewModel.uiState.compareAndSet(prev, next))
}
}

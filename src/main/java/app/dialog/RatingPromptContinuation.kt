package app.dialog

import t0.w1_2

/**
 * Suspends until state.b() returns and adds nothing around that call.
 */
suspend fun RatingPromptContinuation(state: w1_2) {
    state.b()
}

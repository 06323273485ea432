package app.dialog

import t0.w1_2

/**
 * Suspends until state.e() returns and adds nothing around that call.
 */
suspend fun RatingPromptContinuation2(state: w1_2) {
    state.e()
}

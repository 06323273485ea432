package app.passwordreset.ui

import more.FlowValueCollector
import app.resetpassword.ResetPasswordViewModel

class CollectFlowLambda(
    private val source: ResetPasswordViewModel,
    private val onValue: () -> Unit
) {
    /**
     * Suspends until source.events completes or the calling coroutine is cancelled.
     */
    suspend fun invoke() = source.events.collect(FlowValueCollector(onValue, 5))
}

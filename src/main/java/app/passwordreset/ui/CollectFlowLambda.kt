/*
 * Suspends while collecting the view model's events flow into an EventCallbackCollector built from
 * onValue and 5.
 */
package app.passwordreset.ui

import events.EventCallbackCollector
import app.resetpassword.ResetPasswordViewModel

class CollectFlowLambda(
    private val source: ResetPasswordViewModel,
    private val onValue: () -> Unit
) {
    suspend fun invoke() = source.events.collect(EventCallbackCollector(onValue, 5))
}

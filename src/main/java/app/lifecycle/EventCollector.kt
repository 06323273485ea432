/*
 * Collects the view model's events inside a LaunchedEffect, handing collection to an
 * EventCallbackCollector built with the onEvent callback.
 */
package app.lifecycle

import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel
import events.EventCallbackCollector
import kotlinx.coroutines.CoroutineScope

class EventCollector(
    val viewModel: OTPResetPasswordViewModel,
    val onEvent: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(EventCallbackCollector(onEvent, 4))
    }
}

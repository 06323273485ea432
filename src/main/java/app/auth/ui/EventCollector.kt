/*
 * Forwards each LoginSuccess effect from the view model's event flow to onEvent and each
 * LoginError to onError, and drops all other effects.
 */
package app.auth.ui

import app1001.common.feature.auth.phoneNumber.LoginViewEffect
import app.login.PhoneLoginViewModel

class EventCollector(
    private val viewModel: PhoneLoginViewModel,
    private val onEvent: (LoginViewEffect) -> Unit,
    private val onError: (LoginViewEffect) -> Unit
) {
    suspend fun collectEvents() {
        // Suspends until the flow ends or the calling coroutine is cancelled.
        viewModel.events.collect { event ->
            when (event) {
                is LoginViewEffect.LoginSuccess -> onEvent(event)
                is LoginViewEffect.LoginError -> onError(event)
                else -> Unit
            }
        }
    }
}

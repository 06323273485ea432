/*
 * Event handler setting the view model's isCompleted state flag on SplashEvent.Completed; it
 * ignores other events.
 */
package app.splash

import kotlinx.coroutines.flow.update

class ProcessEventReference(private val receiver: SplashViewModel) : (SplashEvent) -> Unit {
    override fun invoke(event: SplashEvent) {
        if (event == SplashEvent.Completed) {
            receiver.state.update { it.copy(isCompleted = true) }
        }
    }
}

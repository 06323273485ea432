/*
 * Maps onboarding UI events to actions on the view model's event channel, sending each one from a
 * coroutine in the view model scope. NextEvent becomes DefaultEventAction, FinishEvent becomes
 * AltEventAction, and any other event is ignored.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnBoardingEventHandler(
    private val receiver: OnBoardingViewModel
) : (OnBoardingEvent) -> Unit {
    override fun invoke(event: OnBoardingEvent) {
        if (event == NextEvent) {
            receiver.viewModelScope.launch {
                receiver.eventChannel.send(DefaultEventAction)
            }
        } else if (event == FinishEvent) {
            receiver.viewModelScope.launch {
                receiver.eventChannel.send(AltEventAction)
            }
        }
    }
}

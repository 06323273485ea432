package app.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The onboarding pager's state: the page shown. */
data class OnBoardingState(val page: Int = 0)

/** What the onboarding asks its host to do: the default action (next on the last page) or the alternative (finish). */
sealed interface OnBoardingAction

object DefaultEventAction : OnBoardingAction

object AltEventAction : OnBoardingAction

/**
 * The onboarding's view model (ProviderSwitch index 6, no dependencies): the pager state, and the
 * actions OnBoardingEventHandler sends for the host (OnBoardingContent) to carry out.
 */
class OnBoardingViewModel : ViewModel() {
    private val state = MutableStateFlow(OnBoardingState())
    val uiState: StateFlow<OnBoardingState> = state.asStateFlow()

    val eventChannel = Channel<OnBoardingAction>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
}

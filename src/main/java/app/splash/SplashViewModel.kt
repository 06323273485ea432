package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.AccountFetchUseCase
import app.content.CmsContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** isAccountLoaded turns true once the account fetch has returned; isCompleted once the splash screen reports it is done. */
data class SplashState(
    val isAccountLoaded: Boolean = false,
    val isCompleted: Boolean = false,
)

/** Events of the splash screen. */
sealed interface SplashEvent {
    object Completed : SplashEvent
}

/**
 * The splash destination's view model (ProviderSwitch index 16): fetches the account while the
 * splash shows, and emits on [events] once both the fetch and the splash are done.
 */
class SplashViewModel(
    val cmsContentUseCase: CmsContentUseCase,
    val accountFetchUseCase: AccountFetchUseCase,
) : ViewModel() {
    val state = MutableStateFlow(SplashState())

    val events: Flow<SplashState> = state.filter { it.isAccountLoaded && it.isCompleted }

    init {
        viewModelScope.launch { LoadSplashState(this@SplashViewModel).run() }
    }
}

package app1001.common.feature.profile

import androidx.lifecycle.ViewModel
import app.content.AppConfigUseCase
import app.ports.AccountFetchPort
import app.state.MediaSessionHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** isLoading while the account reloads; switchOn is the screen's switch. */
data class ProfileState(
    val isLoading: Boolean = false,
    val switchOn: Boolean = false,
)

/**
 * The profile screen's view model (ProviderSwitch index 12). ProfileEventReference hands it the
 * screen's events: the button reloads the account and then emits on [events], which the screen's
 * ProfileEventCollector answers; the switch's value is kept in [state].
 */
class ProfileViewModel(
    @JvmField val mediaSessionHelper: MediaSessionHelper,
    @JvmField val cmsContentUseCase: AppConfigUseCase,
    @JvmField val accountFetchUseCase: AccountFetchPort,
) : ViewModel() {
    val state = MutableStateFlow(ProfileState())

    val events = MutableSharedFlow<Result<*>>(extraBufferCapacity = 1)

    suspend fun processDefault() {
        state.update { it.copy(isLoading = true) }
        val result = accountFetchUseCase.fetchAccount()
        state.update { it.copy(isLoading = false) }
        events.emit(result)
    }

    fun processValue(value: Boolean) {
        state.update { it.copy(switchOn = value) }
    }
}

package tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.AccountHolder
import app.content.PlaybackProgressTracker
import app.data.local.LocalAnalyticsDataSourceHelper
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.Action
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType
import details.ActionsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base of the details view models (movie, show, program): the actions the screen offers, and the
 * sign-in state and package type the actions are built from; the favourite toggle of the screens.
 */
abstract class AnalyticsService(
    @JvmField val mediaSessionHelper: MediaSessionHelper,
    @JvmField val libraryRepository: PlaybackProgressTracker,
    @JvmField val accountHolder: AccountHolder,
    @JvmField val appLaunchLogger: LocalAnalyticsDataSourceHelper,
    @JvmField val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    @JvmField
    val actionsState = MutableStateFlow(ActionsState())

    /** The current language, which the content is asked for in ("" before one is stored). */
    @JvmField
    var profileId: String = preferencesRepository.getLocale() ?: ""

    @JvmField
    val userStateFlow: StateFlow<AuthState> = accountHolder.authState
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

    @JvmField
    val packageTypeFlow: StateFlow<PackageType> = preferencesRepository.packageTypeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, preferencesRepository.currentPackageType())

    init {
        preferencesRepository.localeFlow.filterNotNull().onEach { profileId = it }.launchIn(viewModelScope)
    }

    abstract fun getState(): StateFlow<*>

    /** Stores the favourite flag of [asset], and shows it on the screen's favourite action. */
    fun setFavorite(asset: MediaAsset, favorite: Boolean) {
        viewModelScope.launch { playEvent(asset, favorite) }
        actionsState.update { state ->
            ActionsState(state.actions.map { if (it is Action.Favorite) Action.Favorite(it.asset, favorite) else it })
        }
    }
}

package tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.AccountHolder
import app.content.PlaybackProgressTracker
import app.data.local.LocalAnalyticsDataSourceHelper
import app.data.repository.AuthRepository
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType
import details.ActionsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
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

    /** Id of the signed-in user, "" while anonymous; progress is stored under it. */
    @JvmField
    var profileId: String = ""

    @JvmField
    val userStateFlow: StateFlow<AuthState> = (accountHolder.accountRepository as AuthRepository).authState
        .onEach { profileId = (it as? AuthState.LoggedIn)?.user?.userId ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

    @JvmField
    val packageTypeFlow: StateFlow<PackageType> = preferencesRepository.packageTypeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, preferencesRepository.currentPackageType())

    abstract fun getState(): StateFlow<*>

    fun setFavorite(asset: MediaAsset, favorite: Boolean) {
        viewModelScope.launch { playEvent(asset, favorite) }
    }
}

package app.isp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.MediaSessionHandler
import app.content.SubscriptionDataSource
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The subscription shown (the first the middleware lists) and its ISP grace-period status. */
data class IspUiState(
    val subscription: Subscription? = null,
    val isLoading: Boolean = true,
    val gracePeriodStatus: GracePeriodStatus? = null,
)

/**
 * The ISP subscription's view model (ProviderSwitch index 17): loads the active subscription
 * (FetchSubscriptionLambda), then works out its grace-period status (GracePeriodUpdateLambda).
 */
class IspViewModel(
    @JvmField val subscriptionRepository: SubscriptionDataSource,
    @JvmField val mediaSessionHandler: MediaSessionHandler,
    @JvmField val ispRepository: SubscriptionDataSource,
    @JvmField val appConfigRepository: AppConfigRepository,
    @JvmField val preferencesRepository: PreferencesRepository,
) : ViewModel() {
    @JvmField
    val stateFlow = MutableStateFlow(IspUiState())

    init {
        viewModelScope.launch(block = FetchSubscriptionLambda(this))
    }
}

package app.isp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.MediaSessionHandler
import app.content.SubscriptionDataSource
import app.remote.MiddlewareApiClient
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app.settings.ReadSessionFlowLambda
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The subscription shown (the first the middleware lists), its ISP grace-period status, whether
 * the user hid the ended grace period's card ([isLoaded], kept in the settings), and the title of the
 * user's plan ([detailText], svod/subscription/plan; empty until known).
 */
data class IspUiState(
    val subscription: Subscription? = null,
    val isLoading: Boolean = true,
    val gracePeriodStatus: GracePeriodStatus? = null,
    val isLoaded: Boolean = false,
    val detailText: String = "",
)

/** Renew the ended ISP subscription: the ISP's page opens (IspRedirectLambda, then RedirectLoaded). */
object IspEvent

/** The ISP's renewal page, for the screen to open (CollectContextFlowLambda). */
data class RedirectLoaded(val url: String)

/**
 * The subscription details' view model (ProviderSwitch index 17, SubscriptionPlanScreen's): loads the
 * active subscription (FetchSubscriptionLambda), then works out its grace-period status
 * (GracePeriodUpdateLambda), and the plan's title; its one-off effects come out of [contextFlow].
 */
class IspViewModel(
    @JvmField val subscriptionRepository: SubscriptionDataSource,
    @JvmField val mediaSessionHandler: MediaSessionHandler,
    @JvmField val ispRepository: SubscriptionDataSource,
    @JvmField val appConfigRepository: AppConfigRepository,
    @JvmField val settings: PreferencesRepository,
) : ViewModel() {
    @JvmField
    val stateFlow = MutableStateFlow(IspUiState())

    private val effects = Channel<Any>(Channel.BUFFERED)

    @JvmField
    val contextFlow = effects.receiveAsFlow()

    init {
        viewModelScope.launch(block = FetchSubscriptionLambda(this))
        viewModelScope.launch {
            subscriptionRepository.subscriptionRepository.getCurrentSubscriptionPlan().onSuccess { plan ->
                stateFlow.update { it.copy(detailText = plan.jsonObject["title"]?.jsonPrimitive?.content.orEmpty()) }
            }
        }
        viewModelScope.launch {
            val hidden = ReadSessionFlowLambda(settings)()
            stateFlow.update { it.copy(isLoaded = hidden) }
        }
    }

    /** Hands [effect] to the screen. */
    fun dataSource(effect: Any) {
        viewModelScope.launch { effects.send(effect) }
    }

    fun onEvent(event: IspEvent) {
        viewModelScope.launch(block = IspRedirectLambda(this))
    }
}

/** The page where the ISP named [ispName] renews its subscriptions. */
internal suspend fun SubscriptionDataSource.getIspRedirectUrl(ispName: String) =
    (subscriptionRepository.middlewareDataSource as MiddlewareApiClient).fetchActivationLink(ispName)

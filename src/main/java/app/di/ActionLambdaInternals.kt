package app.di

import app.isp.ui.IspEvent
import app.isp.ui.IspUiState
import app.isp.ui.IspViewModel
import app.isp.ui.TrackingLambda
import app.movie.detail.ScrollToStartCoroutine
import app.player.SwitchLambda
import app.subscription.SubscriptionViewModel
import app.tracking.EventBus
import app.tracking.TrackerGroup
import app.ui.callbacks.CaseLambda
import app.ui.options.ContactUsViewState
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.IspSubscriptionState
import androidx.navigation.NavBackStackEntry
import backstack.NavBackStackHolder
import com.google.accompanist.pager.PagerState
import dialogs.DialogHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.channelOf

/**
 * The kinds of [ActionLambda] that nothing in the tree creates (4, 12, 13 and 16 to 19).
 */
@Suppress("UNCHECKED_CAST")
class ActionLambdaInternals(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val coroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                coroutineScope.launch(block = ScrollToStartCoroutine(pagerState, null) as suspend CoroutineScope.() -> Unit)
            }
            12 -> {
                val onMoreInfoClicked = first as Function1<Any?, Unit>
                val channelsState = second as State<*>
                val programs = channelOf(channelsState).programs
                val currentTime = System.currentTimeMillis()
                // The program airing at the current time, if any
                val currentProgram = programs.firstOrNull { item ->
                    val program = item as Program
                    // Start is inclusive and end is exclusive. At exactly 11:00, a program running
                    // 10:00 to 11:00 is not current, but one running 11:00 to 12:00 is.
                    currentTime < program.endTime && program.startTime <= currentTime
                } as Program?
                if (currentProgram != null) {
                    onMoreInfoClicked.invoke(createMedia(currentProgram))
                }
            }
            13 -> {
                val routeMatches = SwitchLambda.ROUTE_MATCH_CHECK
                val entries = (first as NavBackStackHolder).entries
                // The back-to-series event is logged only if some back stack entry matches the
                // route check. The next two events are always logged.
                if (entries.any { routeMatches.invoke(it as NavBackStackEntry) as Boolean }) {
                    EventBus.trackers.sendEvent("svod_back_to_series")
                }
                EventBus.trackers.sendEvent("plans_screen_left")
                EventBus.trackers.sendEvent("svod_exit_payment-landing_page")
                // The callback runs only after all tracking events have been logged.
                val lambda = second as Function0<Any?>
                lambda.invoke()
            }
            16 -> {
                val tracker = EventBus.trackers
                (tracker as TrackerGroup).trackEvent(
                    CaseLambda(
                        24,
                        first as SubscriptionViewModel,
                        second as IspSubscriptionState
                    )
                )
            }
            17 -> {
                val state = second as State<IspUiState>
                // In any grace period state other than expired, nothing happens.
                if (state.value.gracePeriodStatus is GracePeriodStatus.ExpiredGracePeriod) {
                    (first as IspViewModel).onEvent(IspEvent)
                }
            }
            18 -> {
                val contactUsViewState = first as ContactUsViewState
                // Once the form has been sent, neither the tracking event nor the callback fires.
                if (!contactUsViewState.isSent) {
                    val tracker = EventBus.trackers
                    (tracker as TrackerGroup).trackEvent(
                        TrackingLambda.VOUCHER_LEFT_TRACKER
                    )
                    val lambda = second as Function0<Any?>
                    lambda.invoke()
                }
            }
            19 -> {
                // The dialog is dismissed before the visibility flag is cleared.
                DialogHelper.dismiss(first as DialogHelper)
                val state = second as MutableState<Boolean>
                state.value = false
            }
        }
    }
}

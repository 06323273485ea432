/*
 * Packs many small UI callbacks into one zero-argument function object: kind picks the behavior,
 * and first and second carry its captured values, which are cast back to their expected types when
 * it runs. invoke returns a value for kinds 1 to 3, either a filtered navigation list or a route
 * index from findRouteIndex. Every other kind calls runAction and returns Unit. runAction mostly
 * forwards second to a callback held in first, sends tracking events, updates Compose state or
 * launches coroutines. The casts are unchecked, so each kind needs first and second of exactly the
 * types its branch casts to, or it fails with a ClassCastException when invoked.
 */
package app.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.cast.CastPlaybackToggleJob
import app.isp.ui.IspEvent
import app.isp.ui.IspUiState
import app.isp.ui.IspViewModel
import app.isp.ui.TrackingLambda
import app.movie.detail.scrollToStart
import app.navigation2.ApplicationState
import app.navigation2.TopLevelNavigationItem
import app.player.SwitchLambda
import app.programlist.ProgramListViewState
import app.subscription.SubscriptionViewModel
import app.tracking.EventBus
import app.ui.callbacks.CaseLambda
import app.ui.options.ContactUsViewState
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.LocaleData
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.subscription.IspSubscriptionState
import cast.CastController
import com.google.accompanist.pager.PagerState
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import mobile.app.Mobile1001Activity
import otp.verification.OtpViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import search.ModuleViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import subscription.ui.SubscriptionMenuItem

/**
 * Both captured values are stored untyped, and the suppressed unchecked casts in each branch
 * restore their types.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Takes its arguments in the order second, first, kind and requires second to be a State, then
     * delegates to the primary constructor with the order restored.
     */
    constructor(second: State<*>, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Kinds 1 to 3 produce a result, while every other kind runs a side effect through runAction
     * and yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val items = first as List<TopLevelNavigationItem>
            // The auth state is read on each invocation. An item requiring authentication is kept
            // only when logged in, one hidden when authenticated is kept only when logged out, and
            // an item with neither flag is always kept.
            val authState = second as State<AuthState>
            // Keeps items whose login requirement matches the current auth state
            items.filter { item ->
                (item.requireAuthentication && authState.value.isLoggedIn) ||
                    (item.hiddenWhenUserAuthenticated && !authState.value.isLoggedIn) ||
                    !(item.requireAuthentication || item.hiddenWhenUserAuthenticated)
            }
        }
        // Kind 2 reads the route name from first and the items from a State in second, while kind
        // 3 takes a plain list in first and the name in second.
        2 -> findRouteIndex()
        3 -> findRouteIndex()
        else -> {
            runAction()
            Unit
        }
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val activity = first as Mobile1001Activity
                val applicationState = second as State<ApplicationState>
                val intent = Intent("android.intent.action.VIEW")
                // The store URL comes from the application state at the moment the action fires.
                intent.data = Uri.parse(applicationState.value.storeUrlAndroid)
                // Restricting the intent to the store package opens the link in the store app when
                // that app is installed.
                intent.setPackage("com.android.vending")
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Without the store app, any app that can view the link is used instead.
                    intent.setPackage(null)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                val coroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                // The scroll runs in a coroutine launched in the caller's scope, so this returns
                // before the pager moves.
                coroutineScope.launch { scrollToStart(pagerState) }
            }
            5 -> {
                val lambda = first as Function1<Episode, Unit>
                lambda.invoke(second as Episode)
            }
            6 -> {
                val lambda = first as Function1<Any?, Unit>
                // Only the show's id is passed on, not the show object.
                lambda.invoke((second as DownloadItemShow).id)
            }
            7 -> {
                val lambda = first as Function1<Any?, Unit>
                // createDownloadMedia converts the episode into a media object before the callback
                // sees it.
                lambda.invoke(
                    createDownloadMedia(second as DownloadItemEpisode)
                )
            }
            8 -> {
                val lambda = first as Function1<Any?, Unit>
                val viewModel = second as OtpViewModel
                // Passes the view model's resend count as read at call time.
                lambda.invoke(viewModel.resendCount)
            }
            9 -> {
                val lambda = first as Function1<LocaleData, Unit>
                lambda.invoke(second as LocaleData)
            }
            10 -> {
                val lambda = first as Function1<String, Unit>
                val state = second as MutableState<String>
                // The callback receives the text held in the state when the action fires, not when
                // it was created.
                lambda.invoke(state.value)
            }
            11 -> {
                val lambda = first as Function1<Program, Unit>
                lambda.invoke(second as Program)
            }
            12 -> {
                val onMoreInfoClicked = first as Function1<Any?, Unit>
                val channelsState = second as State<*>
                val programs = (channelsState.value as ProgramListViewState).programs
                val currentTime = System.currentTimeMillis()
                // The program airing at the current time, if any
                val currentProgram = programs.firstOrNull { item ->
                    val program = item as Program
                    // Start is inclusive and end exclusive. With startTime 1000 and endTime 2000,
                    // a current time of 1000 matches but 2000 does not, so back-to-back programs
                    // never both match.
                    currentTime < program.endTime && program.startTime <= currentTime
                } as Program?
                if (currentProgram != null) {
                    // When nothing is airing, as with an empty list or a gap in the schedule, no
                    // callback runs.
                    onMoreInfoClicked.invoke(createMedia(currentProgram))
                }
            }
            13 -> {
                val routeMatches = SwitchLambda.ROUTE_MATCH_CHECK
                val entries = (first as NavController).currentBackStack.value
                // The series event is sent when any entry in the current back stack passes the
                // route check, at any position in the stack.
                if (entries.any { routeMatches.invoke(it as NavBackStackEntry) as Boolean }) {
                    EventBus.trackers.sendEvent("svod_back_to_series")
                }
                // These two events are always sent, after the optional series event and before the
                // callback in second runs.
                EventBus.trackers.sendEvent("plans_screen_left")
                EventBus.trackers.sendEvent("svod_exit_payment-landing_page")
                val lambda = second as Function0<Any?>
                lambda.invoke()
            }
            14 -> {
                val lambda = first as Function1<SubscriptionMenuItem, Unit>
                lambda.invoke(second as SubscriptionMenuItem)
            }
            15 -> {
                val lambda = first as Function1<Option, Unit>
                val selectedOption = second as Option
                lambda.invoke(selectedOption)
            }
            16 -> {
                // The tracker receives a CaseLambda of kind 24 wrapping the view model and the ISP
                // subscription state, not an event name.
                EventBus.trackers.trackEvent(
                    CaseLambda(
                        24,
                        first as SubscriptionViewModel,
                        second as IspSubscriptionState
                    )
                )
            }
            17 -> {
                val state = second as State<IspUiState>
                // Only an expired grace period forwards the event, and any other status leaves the
                // view model untouched.
                if (state.value.gracePeriodStatus is GracePeriodStatus.ExpiredGracePeriod) {
                    (first as IspViewModel).onEvent(IspEvent)
                }
            }
            18 -> {
                val contactUsViewState = first as ContactUsViewState
                // Once the form is marked sent, this action neither tracks the event nor calls the
                // callback.
                if (!contactUsViewState.isSent) {
                    EventBus.trackers.trackEvent(TrackingLambda.VOUCHER_LEFT_TRACKER)
                    val lambda = second as Function0<Any?>
                    lambda.invoke()
                }
            }
            19 -> {
                // The dialog is dismissed before its visibility flag is cleared.
                DialogHelper.dismiss(first as DialogHelper)
                val state = second as MutableState<Boolean>
                state.value = false
            }
            // Launches a job working on the cast controller in the given scope, and returns
            // without waiting for it.
            20 -> (first as CoroutineScope).launch(block = CastPlaybackToggleJob(second as CastController, null) as suspend CoroutineScope.() -> Unit)
            21 -> {
                val rating = first
                val state = second as MutableState<Rating>
                // first is cast only at assignment, so a value that is not a Rating fails here.
                state.value = rating as Rating
            }
            22 -> {
                val onDismiss = first as Function0<Any?>
                // The dismiss callback runs before the subscribe callback.
                onDismiss.invoke()
                val onSubscribe = second as Function0<Any?>
                onSubscribe.invoke()
            }
            else -> {
                val state = second as State<ModuleViewState>
                // More modules are requested only while more pages exist and no load is flagged in
                // progress, so repeated triggers do not start overlapping loads.
                if (state.value.hasMorePage && !state.value.isLoading) {
                    val loadMoreModules = first as Function2<Any?, Any?, Any?>
                    // The container and offset both come from the same state value read at call
                    // time.
                    loadMoreModules.invoke(state.value.container, state.value.offset)
                }
            }
        }
    }

    /**
     * Maps a route name to the index of the first navigation item whose route the name contains.
     * Both kinds do the same work with the roles of first and second swapped.
     */
    fun findRouteIndex(): Int = when (kind) {
        2 -> {
            val itemsState = second as State<List<TopLevelNavigationItem>>
            val items = itemsState.value
            val listSizeOrDefault = if (items is Collection<*>) items.size else 10
            val arrayList = ArrayList<String>(listSizeOrDefault)
            for (item in items) {
                arrayList.add(item.route)
            }
            val routeNames = arrayList
            // With routes home, search, downloads, profile, settings, more and the name
            // app/profile/edit, the result is 3. A name matching only more, at index 5, gives -1,
            // as does no match at all. The check is case-sensitive, and the earliest containing
            // route wins.
            val routeName = first as String
            // Only the first five routes count as a match
            val indexOfFirst = routeNames.indexOfFirst { route ->
                routeName.contains(route, false)
            }.let { result ->
                if (result <= 4) result else -1
            }
            indexOfFirst
        }
        else -> {
            val items = first as List<TopLevelNavigationItem>
            val listSizeOrDefault = if (items is Collection<*>) items.size else 10
            val arrayList = ArrayList<String>(listSizeOrDefault)
            for (item in items) {
                arrayList.add(item.route)
            }
            val routeNames = arrayList
            // Here first holds the list directly and second the name, the reverse of kind 2.
            val routeName = second as String
            val indexOfFirst = routeNames.indexOfFirst { route ->
                routeName.contains(route, false)
            }.let { result ->
                if (result <= 4) result else -1
            }
            indexOfFirst
        }
    }
}

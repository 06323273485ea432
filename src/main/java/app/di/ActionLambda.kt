package app.di

import android.content.Intent
import android.net.Uri
import app.cast.CastPlaybackToggleJob
import app.navigation2.ApplicationState
import app.navigation2.TopLevelNavigationItem
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.LocaleData
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.rating.Rating
import cast.CastController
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
 * A single no-argument callback whose behaviour is picked by kind. The meaning and type of first
 * and second differ for each kind and are cast when it runs, so a wrong pairing fails with
 * ClassCastException at invoke time, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Takes its arguments in reverse order (second, first, kind) and forwards them to the primary
     * constructor.
     */
    constructor(second: State<*>, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Only kinds 1 to 3 return a value. Every other kind runs its side effect and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            // An item with both flags set is kept whatever the auth state. An item with neither
            // flag is always kept.
            val items = first as List<TopLevelNavigationItem>
            val authState = second as State<AuthState>
            // Keeps items whose login requirement matches the current auth state
            items.filter { item ->
                (item.requireAuthentication && authState.value.isLoggedIn) ||
                    (item.hiddenWhenUserAuthenticated && !authState.value.isLoggedIn) ||
                    !(item.requireAuthentication || item.hiddenWhenUserAuthenticated)
            }
        }
        2 -> findRouteIndex()
        3 -> findRouteIndex()
        else -> {
            runAction()
            Unit
        }
    }

    /**
     * Kinds 4, 12, 13 and 16 to 19, which nothing creates, are in ActionLambdaInternals.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val activity = first as Mobile1001Activity
                val applicationState = second as State<ApplicationState>
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(applicationState.value.storeUrlAndroid)
                // Limiting the intent to this package means startActivity throws
                // ActivityNotFoundException if that app is not installed.
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
            }
            5 -> {
                val lambda = first as Function1<Episode, Unit>
                lambda.invoke(second as Episode)
            }
            6 -> {
                val lambda = first as Function1<Any?, Unit>
                lambda.invoke((second as DownloadItemShow).id)
            }
            7 -> {
                val lambda = first as Function1<Any?, Unit>
                lambda.invoke(
                    createDownloadMedia(second as DownloadItemEpisode)
                )
            }
            8 -> {
                val lambda = first as Function1<Any?, Unit>
                val viewModel = second as OtpViewModel
                lambda.invoke(viewModel.resendCount)
            }
            9 -> {
                val lambda = first as Function1<LocaleData, Unit>
                lambda.invoke(second as LocaleData)
            }
            10 -> {
                val lambda = first as Function1<String, Unit>
                val state = second as MutableState<String>
                lambda.invoke(state.value)
            }
            11 -> {
                val lambda = first as Function1<Program, Unit>
                lambda.invoke(second as Program)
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
            20 -> (first as CoroutineScope).launch(block = CastPlaybackToggleJob(second as CastController, null) as suspend CoroutineScope.() -> Unit)
            21 -> {
                val rating = first
                val state = second as MutableState<Rating>
                state.value = rating as Rating
            }
            22 -> {
                val onDismiss = first as Function0<Any?>
                // Dismiss always runs before subscribe.
                onDismiss.invoke()
                val onSubscribe = second as Function0<Any?>
                onSubscribe.invoke()
            }
            else -> {
                // Any kind not listed above ends up here.
                val state = second as State<ModuleViewState>
                // A next page is requested only when one exists and no load is already in
                // progress. This keeps repeated taps from starting duplicate loads.
                if (state.value.hasMorePage && !state.value.isLoading) {
                    val loadMoreModules = first as Function2<Any?, Any?, Any?>
                    loadMoreModules.invoke(state.value.container, state.value.offset)
                }
            }
        }
    }

    /**
     * Kind 2 reads the list from a State in second and the route from first. Other kinds take the
     * list from first and the route from second. The result is the index of the first matching
     * route, or -1.
     */
    fun findRouteIndex(): Int = when (kind) {
        2 -> {
            val itemsState = second as State<List<TopLevelNavigationItem>>
            val items = itemsState.value
            // Items is always a List here, so its size is used. The fallback of 10 only sets
            // initial capacity.
            val listSizeOrDefault = if (items is Collection<*>) items.size else 10
            val arrayList = ArrayList<String>(listSizeOrDefault)
            for (item in items) {
                arrayList.add(item.route)
            }
            val routeNames = arrayList
            val routeName = first as String
            // Only the first five routes count as a match
            val indexOfFirst = routeNames.indexOfFirst { route ->
                routeName.contains(route, false)
            }.let { result ->
                if (result <= 4) result else -1
            }
            // A match at index 2 gives 2. A match at index 5, or no match, gives -1.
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

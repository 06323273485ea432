/*
 * Runs one of many unrelated UI callbacks, chosen by a case index fixed at construction:
 * navigation pop-up rules, subscription routing, tutorial video playback, asset click tracking,
 * lifecycle observation, phone input handling, pager scrolling, annotated-text clicks and filling
 * analytics events. invoke casts its argument and the two captured values to the types its case
 * expects. It then either acts directly, or forwards integer arguments to dispatchIndex and
 * analytics events to trackEvent. Both of those switch on the same index again. If a case is given
 * captures of other types, the casts throw ClassCastException.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptionsBuilder
import tv.app1001.android.R
import app.assets.AssetActions
import app.events.TrackedEvent
import app.login.PhoneNumberState
import app.login.UsernameTextChange
import app.navigation.SubscriptionNavigator
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator
import player.PlayerViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.UpdateSelectedPlan
import app.tracking.AnalyticsEvent
import app.tracking.TrackerGroup
import app.ui.options.ContactUsViewState
import app.utils.toLatinDigits
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app.assets.trackAssetClick
import otpverification.SubmitOtpEvent
import services.ServiceLocator
import com.brightcove.player.event.Event
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Case 13 uses only the part before "?" ("sign-in") as a route prefix, and uses the full pattern
 * as the default pop-up target.
 */
private const val SIGN_IN_ROUTE =
    "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"

/**
 * Single-argument function whose behaviour is selected by [caseIndex];
 * the two captured values are interpreted per case.
 */
class CaseLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns Unit except in case 15 (the VideoView), case 18 (the dispose result) and case 22
     * (whatever the captured function returns).
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            13 -> {
                val builder = p1 as NavOptionsBuilder
                // Reads a single snapshot of the current back stack entries.
                val backQueue = (firstCapture as SetupNavigator).navController.currentBackStack.value
                // Whether sign-in is already on the back stack; the pop-up route below does not depend on it.
                backQueue.any { entry ->
                    val route = entry.destination.route
                    // Entries with a null route are skipped; a route such as
                    // "sign-in?proceed_to_subscription=true" matches because it starts with
                    // "sign-in".
                    route != null && route.startsWith(SIGN_IN_ROUTE.split("?").firstOrNull() ?: "")
                }
                // Pops to the captured route, or to the sign-in pattern when that is null;
                // inclusive also removes that destination itself.
                builder.popUpTo((secondCapture as String?) ?: SIGN_IN_ROUTE) { inclusive = true }
            }
            14 -> {
                val fromDeeplink = p1 as Boolean
                val packageTypeState = secondCapture as State<PackageType>
                // A null package type throws here because of the non-null assertion. Paid types go
                // to the plan list, and free types go to the package screen with the deeplink
                // flag.
                if (!currentPackageType(packageTypeState)!!.isFree) {
                    (firstCapture as SubscriptionNavigator).navigateToPlans()
                } else {
                    (firstCapture as SubscriptionNavigator).navigateToPackage(
                        packageTypeState.value,
                        fromDeeplink,
                        source = "subscription_destination_deeplink",
                    )
                }
            }
            15 -> {
                val ctx = firstCapture as Context
                val videoView = VideoView(ctx)
                val onEnd = secondCapture as () -> Unit
                // Builds an android.resource URI from the app package name and the raw resource id
                // of the tutorial clip.
                val uri = "android.resource://${ctx.packageName}/${R.raw.tutorial_video}"
                videoView.setVideoURI(Uri.parse(uri))
                // The completion callback runs once playback reaches the end, and the view starts
                // playing before it is returned.
                videoView.setOnCompletionListener { onEnd() }
                videoView.start()
                return videoView
            }
            16 -> {
                val asset = p1 as Asset
                // The click is tracked before the captured handler receives the asset.
                trackAssetClick((firstCapture as AssetActions).tracker, asset)
                (secondCapture as (Asset) -> Unit).invoke(asset)
            }
            17 -> trackEvent(p1 as AnalyticsEvent)
            18 -> {
                val scope = p1 as DisposableEffectScope
                val lifecycleEvent = secondCapture as MutableState<Lifecycle.Event>
                // Copies each lifecycle event into the shared state, so readers of that state see
                // the latest event.
                val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
                val lifecycleOwner = firstCapture as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose keeps the lifecycle from holding the observer
                // and state after the effect leaves.
                return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            19 -> dispatchIndex((p1 as Number).toInt())
            20 -> {
                val value = p1 as TextFieldValue
                val viewState = (secondCapture as State<*>).value as PhoneNumberState
                // Input start is tracked only on the change from empty to non-empty: "" to "7"
                // tracks, "7" to "75" does not, and clearing then retyping tracks again.
                if (viewState.userPhoneNumberTextField.text.isEmpty() && value.text.isNotEmpty()) {
                    (ServiceLocator.tracker() as TrackerGroup).trackEvent(TrackedEvent.INPUT_STARTED)
                }
                (firstCapture as (UsernameTextChange) -> Unit).invoke(UsernameTextChange(value))
            }
            21 -> trackEvent(p1 as AnalyticsEvent)
            22 -> {
                val index = (p1 as Number).toInt()
                // The same index selects the list item, so an index outside the list throws
                // IndexOutOfBoundsException.
                return (firstCapture as (Int, Any?) -> Any?).invoke(
                    index,
                    (secondCapture as List<*>)[index],
                )
            }
            23 -> dispatchIndex((p1 as Number).toInt())
            24 -> trackEvent(p1 as AnalyticsEvent)
            25 -> trackEvent(p1 as AnalyticsEvent)
            26 -> trackEvent(p1 as AnalyticsEvent)
            27 -> dispatchIndex((p1 as Number).toInt())
            28 -> trackEvent(p1 as AnalyticsEvent)
            else -> {
                val layoutResult = p1 as TextLayoutResult
                // Acts only when the layout has exactly six lines; the first flag guards this, so
                // both flags are set true once while it stays true.
                if (layoutResult.lineCount == 6) {
                    val firstState = firstCapture as MutableState<Boolean>
                    if (!firstState.value) {
                        firstState.value = true
                        (secondCapture as MutableState<Boolean>).value = true
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Handles integer arguments for cases 19, 23 and 27.
     */
    fun dispatchIndex(index: Int) {
        when (caseIndex) {
            // Case 19 ignores the index and submits the captured string as the code.
            19 -> {
                (firstCapture as (SubmitOtpEvent) -> Unit).invoke(SubmitOtpEvent(secondCapture as String))
            }
            23 -> {
                val scope = firstCapture as CoroutineScope
                val pagerState = secondCapture as PagerState
                // scrollToPage suspends, so it is launched in the captured scope instead of being
                // called directly.
                scope.launch { pagerState.scrollToPage(index) }
            }
            else -> {
                // Looks only at annotations that span exactly the clicked offset and takes the
                // first. For example, a click at offset 12 inside a CONTACT_US range fires the
                // callback.
                val annotation = (firstCapture as AnnotatedString).getStringAnnotations(index, index).firstOrNull()
                if (annotation != null) {
                    val onContactUs = secondCapture as () -> Unit
                    // Matches on the annotation item, not its tag; other items are ignored.
                    if (annotation.item == "CONTACT_US") {
                        onContactUs()
                    }
                }
            }
        }
    }

    /**
     * Fills the given event in place with a name and properties per case; nothing is returned.
     */
    fun trackEvent(event: AnalyticsEvent) {
        when (caseIndex) {
            17 -> {
                event.name = "premium_title_clicked"
                event.put("contentId", (firstCapture as MediaAsset).id)
                event.put("title", secondCapture as String)
            }
            21 -> {
                val playback = firstCapture as Event
                // error stays null when the error property is not an Exception.
                event.error = runCatching { playback.properties["error"] as? Exception }.getOrNull()
                event.name = "playback.error"
                // When properties() is null, no player params or message are added, but the name
                // and error are still set.
                event.properties()?.apply {
                    putAll((secondCapture as PlayerViewModel).eventParams)
                    // The message prefers the exception's message, then a string error, then an
                    // empty string.
                    put(
                        "errorMessage",
                        (playback.properties["error"] as? Exception)?.message
                            ?: playback.properties["error"] as? String ?: "",
                    )
                }
            }
            24 -> {
                event.name = "isp_successful_redemption"
                // package_type is empty when no plan is selected.
                event.put(
                    "package_type",
                    (firstCapture as SubscriptionViewModel).state.value.selectedPlan?.optionTitle
                        ?: "",
                )
                event.put(
                    "isp_name",
                    (secondCapture as IspSubscriptionState).ispName,
                )
            }
            25 -> {
                event.name = "svod_plan_selected"
                event.put(
                    "package_type",
                    (firstCapture as UpdateSelectedPlan).plan.optionTitle ?: "",
                )
                // Falls back to "undefined" rather than an empty string when the plan or period is
                // missing.
                event.put(
                    "subscription_period",
                    (secondCapture as SubscriptionViewModel).state.value.selectedPlan?.period?.name
                        ?: "undefined",
                )
                event.put(
                    "subscription_value",
                    (secondCapture as SubscriptionViewModel).state.value.selectedPlan?.price?.IQ?.frequency
                        ?: "",
                )
            }
            26 -> {
                event.name = "subscription_success"
                event.put(
                    "package_type",
                    (firstCapture as SubscriptionViewModel).state.value.selectedPlan?.optionTitle
                        ?: "",
                )
                event.put(
                    "subscription_period",
                    (secondCapture as Subscription?)?.type?.name ?: "",
                )
                // Here toString on the nullable chain yields "null" when any link is missing,
                // unlike the empty-string fallbacks elsewhere.
                event.put(
                    "subscription_value",
                    (firstCapture as SubscriptionViewModel)
                        .state
                        .value
                        .selectedPlan
                        ?.price
                        ?.IQ
                        ?.frequency
                        .toString(),
                )
                event.put(
                    "subscription_method",
                    (firstCapture as SubscriptionViewModel).state.value.paymentMethod,
                )
            }
            else -> {
                val viewState = firstCapture as ContactUsViewState
                event.name = "successful_voucher_entered"
                // Attempts are sent as text, for example "3".
                event.put("attempts", viewState.attempts.toString())
                event.put(
                    "attemptedVouchers",
                    JSONArray(viewState.vouchers.toTypedArray()).toString(),
                )
                // The entered voucher is converted to Latin digits before being recorded.
                event.put(
                    "voucher",
                    (secondCapture as MutableState<String>).value.toLatinDigits(),
                )
            }
        }
    }
}

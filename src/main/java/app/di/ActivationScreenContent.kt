/*
 * Composes the activation screen from Compose State holders passed in at construction. Rendering
 * starts at invoke: a kind 1 instance paints the system bars, reads the localization from its
 * ApplicationState and composes a kind 0 instance inside LocalizationProvider. A kind 0 instance
 * emits the navigation host, then the splash overlay and the dialogs. Each state's value is read
 * during composition, so a change to any of them recomposes the screen and shows or hides the
 * matching dialog. User actions flow back through wrappers built from onEvent and an integer kind.
 */
package app.di

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app.dialog.RatingPromptDialog
import app.dialog.RatingPromptState
import app.home.MainActivityState
import app.navigation.LocalizationProvider
import app.navigation2.ApplicationState
import app.navigation3.NavDestinations
import app.time2.DateFormats
import app.ui.SplashContent
import app.ui.compose.OsnContentDialog
import app.ui.compose.LaligaPromotionDialog
import app.ui.compose.SystemBarsColors
import app.ui.compose.TodContentDialog
import app.ui.compose.getAppColors
import app.ui.compose.WatchNewsDialog
import app.ui.dialog.ConsentDialog
import app.ui.dialog.PromoSmsConsentDialog
import app.ui.dialog.RestrictedContentPopup
import app.ui.dialog.RetryDialog
import app.ui.dialog.WarningDialog
import app.ui.grace.GracePeriodDialog
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import mobile.app.Mobile1001Activity
import tv.app1001.android.R

/**
 * Content of the activation screen. Kind 0 draws the navigation host and all dialogs,
 * kind 1 sets up the system bars and localization and then draws a kind 0 instance.
 * The kind 1 constructor receives the first four states in a different slot order;
 * they are reordered when the kind 0 instance is created.
 */
class ActivationScreenContent private constructor(
    private val kind: Int,
    private val navController: NavHostController,
    private val onEvent: Function<*>,
    private val activity: Mobile1001Activity,
    private val configState: State<*>,
    private val pendingState: MutableState<*>,
    private val loadingState: State<*>,
    private val contentState: State<*>,
    private val activationState: State<ISPActivationState>,
    private val dialogFlagState: State<Boolean>,
    private val packageTypeState: State<PackageType>,
    private val consentFlagState: State<Boolean>,
    private val ispStatusState: State<RatingPromptState>,
    private val flagState: State<Boolean>,
    private val safeModeState: State<SafeModeActivationState>,
    private val graceState: State<MainActivityState>,
    private val subscriptionState: State<Subscription>
) {
    /**
     * Fixes kind at 0 and passes every argument on in the same slot it arrived in, so each state
     * is used exactly as its parameter name says.
     */
    constructor(
        navController: NavHostController,
        onEvent: Function<*>,
        activity: Mobile1001Activity,
        configState: State<*>,
        pendingState: MutableState<*>,
        loadingState: State<*>,
        contentState: State<*>,
        activationState: State<ISPActivationState>,
        dialogFlagState: State<Boolean>,
        packageTypeState: State<PackageType>,
        consentFlagState: State<Boolean>,
        ispStatusState: State<RatingPromptState>,
        flagState: State<Boolean>,
        safeModeState: State<SafeModeActivationState>,
        graceState: State<MainActivityState>,
        subscriptionState: State<Subscription>
    ) : this(
        0, navController, onEvent, activity, configState, pendingState, loadingState, contentState,
        activationState, dialogFlagState, packageTypeState, consentFlagState, ispStatusState,
        flagState, safeModeState, graceState, subscriptionState
    )

    /**
     * Kind 1 constructor (ComposeLambda kind 19 builds it). Its parameter list starts with a State
     * rather than a NavHostController, so a positional call cannot be confused with the kind 0
     * constructor. onEvent is the view model's event function (ReceiverFunctionRef).
     */
    constructor(
        configState: State<*>,
        navController: NavHostController,
        onEvent: Function<*>,
        activity: Mobile1001Activity,
        loadingState: State<*>,
        pendingState: MutableState<*>,
        contentState: State<*>,
        activationState: State<ISPActivationState>,
        dialogFlagState: State<Boolean>,
        packageTypeState: State<PackageType>,
        consentFlagState: State<Boolean>,
        ispStatusState: State<RatingPromptState>,
        flagState: State<Boolean>,
        safeModeState: State<SafeModeActivationState>,
        graceState: State<MainActivityState>,
        subscriptionState: State<Subscription>
    ) : this(
        1, navController, onEvent, activity, configState, pendingState, loadingState, contentState,
        activationState, dialogFlagState, packageTypeState, consentFlagState, ispStatusState,
        flagState, safeModeState, graceState, subscriptionState
    )

    @Composable
    operator fun invoke() {
        // Only the constructors set kind, to 0 or 1, and any value other than 0 falls through to
        // the else branch.
        when (kind) {
            0 -> {
                // The graph opens on the "splash" route. NavDestinations receives this instance's
                // configState and pendingState, so on the kind 1 path its configState slot holds
                // the outer loadingState.
                NavHost(
                    navController = navController,
                    startDestination = "splash",
                    builder = NavDestinations(activity, configState, pendingState, onEvent, 7)
                )

                // The cast means loadingState must hold a Boolean, or composition fails with a
                // ClassCastException. Entry fades in, expands from the centre and scales up from
                // 30% size; exit fades, shrinks and scales down, and the content stays composed
                // until the exit animation ends.
                AnimatedVisibility(
                    visible = loadingState.value as Boolean,
                    enter = fadeIn() + expandIn(expandFrom = Alignment.Center) + scaleIn(initialScale = 0.3f),
                    exit = fadeOut() + shrinkOut() + scaleOut()
                ) {
                    SplashContent(activity, contentState)
                }

                // Uses the same enter and exit animations as the splash overlay, driven by the
                // showErrorDialog flag of the activation state.
                AnimatedVisibility(
                    visible = activationState.value.showErrorDialog,
                    enter = fadeIn() + expandIn(expandFrom = Alignment.Center) + scaleIn(initialScale = 0.3f),
                    exit = fadeOut() + shrinkOut() + scaleOut()
                ) {
                    // Gets onEvent itself rather than a remembered wrapper, so it decides on its
                    // own how events are sent.
                    ActivationErrorContent(onEvent)
                }

                // remember(onEvent) keeps each dispatcher across recompositions and rebuilds it
                // only when the event function changes. The dialogs below follow the same
                // pattern, each with its own label.
                OsnContentDialog(
                    showDialog = activationState.value.showOsnDialog,
                    onCancel = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 12) },
                    onGetOsn = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 13) },
                    isLoading = activationState.value.isLoading
                )

                // Shares activationState.isLoading with the dialog above, so both show the same
                // loading flag.
                TodContentDialog(
                    showDialog = activationState.value.showTodDialog,
                    onCancel = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 14) },
                    onClose = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 15) },
                    onWatch = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 16) },
                    isLoading = activationState.value.isLoading
                )

                // Visibility comes from its own Boolean state rather than from activationState;
                // its dismiss wrapper uses label 0.
                RetryDialog(
                    showDialog = dialogFlagState.value,
                    onRetry = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 17) },
                    onDismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 0) },
                )

                // Shown whenever activationState reports isTodError; the package type it displays
                // comes from a separate state.
                RestrictedContentPopup(
                    packageType = packageTypeState.value,
                    showRestrictedDialog = activationState.value.isTodError,
                    onConfirm = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 1) },
                    onDismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 2) },
                )

                // Only the visibility flag is passed here; no callback from this screen is wired
                // to it.
                WatchNewsDialog(
                    showWatchNewsDialog = consentFlagState.value,
                )

                // The cast requires the second element of payload to be a String; any other value,
                // null included, throws during composition. Rating selection goes through
                // CallbackForwarder, a different wrapper type whose labels overlap
                // ActionDispatcher's numbers but form their own set.
                RatingPromptDialog(
                    showRatingPrompt = ispStatusState.value.showDialog,
                    title = ispStatusState.value.payload.second as String,
                    onDismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 3) },
                    onRatingSelected = remember(onEvent) { CallbackForwarder(callback = onEvent, kind = 2) },
                )

                // The dismiss callback is bound to the activity instead of onEvent and is not
                // wrapped in remember, so a new ActivityCallback is built on every recomposition.
                PromoSmsConsentDialog(
                    showPromoSmsConsentDialog = flagState.value,
                    onDismiss = ActivityCallback(activity, 1)
                )

                // This dialog is only composed while the flag is true, unlike the others, which
                // stay composed and take a show flag. When the flag turns false it leaves
                // composition and anything it remembered is dropped.
                if (safeModeState.value.showSafeModeWarningDialog) {
                    WarningDialog(
                        R.string.safeModeWarningTitle,
                        onContinue = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 4) },
                        onExitApp = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 5) },
                    )
                }

                // Both conditions must hold: with isSplashCompleteWithDelay true but
                // gracePeriodStatus null the dialog stays hidden. A missing payment method or
                // ispName gives an empty serviceName, and a null endDate gives an empty date
                // instead of calling DateFormats.formatDate.
                GracePeriodDialog(
                    showDialog = graceState.value.isSplashCompleteWithDelay && graceState.value.gracePeriodStatus != null,
                    messageCode = graceState.value.gracePeriodStatus,
                    serviceName = (subscriptionState.value.paymentMethod?.ispName) ?: "",
                    subscriptionEndDate = subscriptionState.value.endDate?.let { DateFormats.formatDate(it) } ?: "",
                    onRenew = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 6) },
                    onContact = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 7) },
                    onDismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 8) },
                )

                // Visibility depends only on showConsentUserDialog, with no wait for the splash,
                // and the ispName field supplies the consent text.
                ConsentDialog(
                    consentResponse = graceState.value.userConsentStatus,
                    consentText = graceState.value.ispName,
                    showDialog = graceState.value.showConsentUserDialog,
                    onAccept = remember(onEvent) { CallbackForwarder(callback = onEvent, kind = 3) },
                    onDecline = remember(onEvent) { CallbackForwarder(callback = onEvent, kind = 4) },
                )

                // The LaLiga promotion is offered once the splash has finished, unless the onboarding
                // flow starts first.
                val showResendEmailConsent = graceState.value.showLaligaPromotionDialog &&
                    graceState.value.isSplashCompleteWithDelay && !graceState.value.startWithOnboardingFlow
                // For example, showLaligaPromotionDialog true and isSplashCompleteWithDelay true,
                // with startWithOnboardingFlow also true, gives false, so the promotion stays
                // hidden until onboarding is no longer flagged.
                LaligaPromotionDialog(
                    showPromotion = showResendEmailConsent,
                    onFinish = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 9) },
                    onDismiss = remember(onEvent) { ActionDispatcher(callback = onEvent, kind = 10) },
                )
            }

            else -> {
                // The status bar takes the app background colour, converted with toULong for
                // Color's packed-value constructor; the navigation bar is left transparent.
                SystemBarsColors(
                    systemUiController = rememberSystemUiController(),
                    statusBarColor = Color(getAppColors().getBackground().toULong()),
                    navigationBarColor = Color.Transparent
                )
                // On this path configState must hold an ApplicationState, or the cast throws.
                // Reading its value here subscribes this branch, so a new localization recomposes
                // everything below.
                val localization = (configState.value as ApplicationState).localization

                // The nested instance is created anew each time this lambda recomposes and is
                // invoked straight away, so it carries no state of its own between compositions.
                LocalizationProvider(localization = localization) {
                    // The call resolves to the kind 0 constructor by its first argument (the
                    // NavHostController; both constructors have the same parameter names). The
                    // first four states are rotated here: this kind's loadingState goes to
                    // NavDestinations (configState), its contentState drives splash visibility
                    // (loadingState), so it must hold a Boolean, and its configState, which holds
                    // the ApplicationState, goes to SplashContent (contentState).
                    ActivationScreenContent(
                        navController,
                        onEvent,
                        activity,
                        loadingState,
                        pendingState,
                        contentState,
                        configState,
                        activationState,
                        dialogFlagState,
                        packageTypeState,
                        consentFlagState,
                        ispStatusState,
                        flagState,
                        safeModeState,
                        graceState,
                        subscriptionState
                    ).invoke()
                }
            }
        }
    }
}

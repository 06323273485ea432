/*
 * Runs as a navigation destination's composable body, receiving the back stack entry and Composer
 * directly. The constructor used fixes variant, and variant picks the screen. Variant 0 remembers
 * a click callback built from handler and shows the More sheet. Variant 1 reads three arguments
 * from the entry, remembers one callback per replace group keyed on the values it uses, and shows
 * the OTP validation screen. Each branch also records a screen-tracking call.
 */
package app.navigation.graph

import actions.ConditionalAction
import adapters.ActionAdapter
import androidx.savedstate.SavedState
import androidx.savedstate.getBoolean
import androidx.savedstate.getString
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.tracking.TrackScreen
import app.ui.compose.e3_2
import app.more.MoreMenuSheet
import app.navigation.setup.ActionRunner
import app.navigation.setup.OtpValidateDestination
import app.navigation2.TopLevelNavigationItem
import app.ui.state.PackageCacheLambda
import otp.OtpValidationScreen
import otp.ProceedEffect
import routing.RouteCallback
import ui.invokeComposable

/**
 * Navigation destination content: variant 0 shows the More screen,
 * variant 1 shows the OTP validation screen.
 */
@Suppress("UNCHECKED_CAST")
class NavigationContentLambda : kotlin.jvm.internal.Lambda<Unit>, Function3<NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second; content treats any value other than 0
     * as the OTP screen.
     */
    @JvmField
    val variant: Int

    /**
     * In variant 0 this supplies the item list to MoreMenuSheet; in variant 1 it backs both the
     * back callback and the adapted one-argument callback.
     */
    @JvmField
    val action: Function0<*>

    /**
     * In variant 0 it is wrapped by e3_2 into the item-click callback; in variant 1 it is cast to
     * (Boolean, Boolean) -> Unit and run by ActionRunner.
     */
    @JvmField
    val handler: Function2<*, *, *>

    /**
     * Variant 0: `action` is passed to the more sheet (MoreMenuSheet) and `handler` is wrapped into its item-click
     * callback.
     */
    constructor(action: PackageCacheLambda, handler: RouteCallback) : super(3) {
        this.variant = 0
        this.action = action
        this.handler = handler
    }

    /**
     * Variant 1 (OTP validation): parameters come in the opposite order to the variant 0
     * constructor, and overload choice depends on the static argument types.
     */
    constructor(handler: Function2<*, *, *>, action: Function0<*>) : super(3) {
        this.variant = 1
        this.handler = handler
        this.action = action
    }

    fun content(entry: NavBackStackEntry, composer: Composer) {
        // Composer.Empty marks a slot that holds nothing yet, so each remember block below builds
        // its value on first composition.
        val empty = Composer.Empty
        val variant = this.variant
        val action = this.action
        val handler = this.handler
        when (variant) {
            0 -> {
                val composerImpl = composer
                // Each replace group uses a fixed, distinct key so its remembered slot is matched
                // to the same call on every recomposition.
                composerImpl.startReplaceGroup(-1796998405)
                val handlerChanged = composerImpl.changed(handler)
                var remembered = composerImpl.rememberedValue()
                if (handlerChanged || remembered === empty) {
                    remembered = e3_2(handler, 2)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onItemClick = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The sheet is composed with no changed bits, so it never skips on unchanged
                // inputs.
                invokeComposable(composerImpl, 0) {
                    MoreMenuSheet(action as () -> List<TopLevelNavigationItem>, onItemClick as (TopLevelNavigationItem) -> Unit)
                }
                invokeComposable(composerImpl, 54) { TrackScreen("More", "more") }
            }
            else -> {
                OtpValidateDestination.arguments
                val bundle: SavedState? = entry.arguments
                val proceedToSubscription: Boolean
                // Without an arguments bundle, both flags fall back to false and the phone number
                // falls back to an empty string.
                if (bundle != null) {
                    proceedToSubscription = bundle.getBoolean("proceed_to_subscription")
                } else {
                    proceedToSubscription = false
                }
                val backToContentDetails: Boolean
                if (bundle != null) {
                    backToContentDetails = bundle.getBoolean("back_to_content_details")
                } else {
                    backToContentDetails = false
                }
                val phoneNumberArgument: String?
                if (bundle != null) {
                    phoneNumberArgument = bundle.getString("phone_number")
                } else {
                    phoneNumberArgument = null
                }
                val phoneNumber = phoneNumberArgument ?: ""
                val composerImpl = composer
                composerImpl.startReplaceGroup(1176926082)
                val proceedChanged = composerImpl.changed(proceedToSubscription)
                var effect = composerImpl.rememberedValue()
                // A change of proceedToSubscription replaces the remembered block, but the
                // LaunchedEffect below is keyed on Unit, so the running effect is not restarted.
                if (proceedChanged || effect === empty) {
                    effect = ProceedEffect(proceedToSubscription, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                invokeComposable(composerImpl, 0) { LaunchedEffect(Unit, effectBlock as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                composerImpl.startReplaceGroup(1176935059)
                // A non-short-circuit or is needed because every changed() call records its value
                // in the slot table; skipping one would misalign later comparisons.
                val verifiedChanged = composerImpl.changed(proceedToSubscription) or composerImpl.changed(handler) or
                        composerImpl.changed(backToContentDetails)
                var verified = composerImpl.rememberedValue()
                if (verifiedChanged || verified === empty) {
                    // Recreated whenever either flag or the handler changes, so verification
                    // always reports the current argument values.
                    verified = ActionRunner(proceedToSubscription, handler as (Boolean, Boolean) -> Unit, backToContentDetails)
                    composerImpl.updateRememberedValue(verified)
                }
                val onVerified = verified as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1176944165)
                // Again uses a non-short-circuit or, so both changed() calls record their values.
                val backChanged = composerImpl.changed(proceedToSubscription) or composerImpl.changed(action)
                var back = composerImpl.rememberedValue()
                if (backChanged || back === empty) {
                    back = ConditionalAction(proceedToSubscription, action, 2)
                    composerImpl.updateRememberedValue(back)
                }
                val onBack = back as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1176958791)
                val actionChanged = composerImpl.changed(action)
                var adapted = composerImpl.rememberedValue()
                if (actionChanged || adapted === empty) {
                    // Rebuilt only when action changes; the other arguments do not affect it.
                    adapted = ActionAdapter(action, 8)
                    composerImpl.updateRememberedValue(adapted)
                }
                val onAction = adapted as Function1<*, *>
                composerImpl.endReplaceGroup()
                OtpValidationScreen(onVerified, proceedToSubscription, onBack, phoneNumber, onAction, null, composerImpl, 0, 32)
                // Tracks the screen as "OTP Validation" in the "login" category once the screen
                // has been composed.
                invokeComposable(composerImpl, 54) { TrackScreen("OTP Validation", "login") }
            }
        }
    }

    /**
     * Both branches call the same content method, which switches on variant itself; the changed
     * mask is ignored, so the body never skips.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (variant) {
            0 -> content(entry, composer)
            else -> content(entry, composer)
        }
    }
}
